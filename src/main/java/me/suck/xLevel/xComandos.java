/*
 * Implements the chat side of the /xl command as static methods, each taking the Player who
 * receives the output. Help and class pages only send fixed colored lines. Status, class choice,
 * reset and the admin setters read a record with xDataBase.pegarData and write it back with
 * xDataBase.setarData, keyed by the lowercased player name. A record is one space-separated string
 * "class level exp", split and read by index 0, 1 and 2, and the exp ceiling shown and enforced is
 * 300 × (level + 1). Server-wide settings, the global exp value and the starter-kit flag, are read
 * and changed through xConfigBase.
 */
package me.suck.xLevel;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class xComandos
{
	// COMANDOS PARA O JOGADOR NORMAL
	public static void comandoXL(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel Help]");
		player.sendMessage(ChatColor.LIGHT_PURPLE + " /xl" + ChatColor.GRAY + " - comandos para utilizar");
		player.sendMessage(ChatColor.LIGHT_PURPLE + " /xl status" + ChatColor.GRAY + " - mostre seu status");
		player.sendMessage(ChatColor.LIGHT_PURPLE + " /xl classes" + ChatColor.GRAY + " - mostre todos as classes disponiveis");
		player.sendMessage(ChatColor.LIGHT_PURPLE + " /xl serverInfo" + ChatColor.GRAY + " - info do servidor (Exp global / Kit Inicial)");
		player.sendMessage(ChatColor.LIGHT_PURPLE + " /xl ver [classe]" + ChatColor.GRAY + " - veja a informao sobre uma [class]");
		player.sendMessage(ChatColor.LIGHT_PURPLE + " /xl escolher [classe]" + ChatColor.GRAY + " - escolha sua classe");
		player.sendMessage(ChatColor.DARK_RED + " /xl admin" + ChatColor.GRAY + " - mostre os comandos do administrador");
	}
	
	/**
	 * The four class names listed here are the ones comandoEscolher accepts, compared in
	 * lowercase, and comandoSetarClasse checks the same names plus "semclasse", so a new class has
	 * to be added to all three lists.
	 */
	public static void comandoClasses(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel]");
		player.sendMessage(ChatColor.GRAY + " As classes sao: ");
		player.sendMessage(ChatColor.GOLD + " Arqueiro");
		player.sendMessage(ChatColor.GOLD + " Guerreiro");
		player.sendMessage(ChatColor.GOLD + " Mago");
		player.sendMessage(ChatColor.GOLD + " Clerigo");
		player.sendMessage(ChatColor.GRAY + " Para ter mais informacoes sobre cada classe escreva: " + ChatColor.LIGHT_PURPLE + "/xl ver [classename]");
		player.sendMessage(ChatColor.GRAY + " Quando voce pegar level 1 poderá escolher sua classe");
		player.sendMessage(ChatColor.GRAY + " usando " + ChatColor.LIGHT_PURPLE + "/xl escolher [nomedaclasse]");
	}
	
	/**
	 * Shows the caller's own record. A stored value of "none" is treated as no record and is
	 * checked before splitting, because "none".split(" ") has one element and reading split[1]
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	public static void comandoStatus(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel]");
		
		if (xDataBase.pegarData(player.getName().toLowerCase()).equalsIgnoreCase("none"))
		{
			player.sendMessage(ChatColor.DARK_RED + " Voce nao esta no banco de dados, reporte ao admin!!");
		}
		else
		{
			String playerData = xDataBase.pegarData(player.getName().toLowerCase());
			String [] split = playerData.split(" ");	
			player.sendMessage(ChatColor.DARK_RED + " Nome: "  + ChatColor.GRAY +  player.getName());
			player.sendMessage(ChatColor.GOLD + " Classe: " + ChatColor.GRAY + split[0]);
			player.sendMessage(ChatColor.GREEN + " Level: " + ChatColor.GRAY + split[1]);
			// The denominator is the exp ceiling for the current level: for a record "mago 2 450"
			// the line reads "Exp: 450/900", since 300 × (2 + 1) = 900.
			player.sendMessage(ChatColor.DARK_GREEN + " Exp: " + ChatColor.GRAY + split[2] + "/" + (300 * (Integer.parseInt(split[1]) + 1)));
		}	
	}
	
	/**
	 * Admin view of another player's record, sent to the caller. The name is printed as typed
	 * while the lookup uses its lowercase form. The record needs all three fields, and the ceiling
	 * uses the same 300 × (level + 1) rule as comandoStatus.
	 */
	public static void comandoMostrarStatus(String playerVitima, Player player)
	{
		String playerData = xDataBase.pegarData(playerVitima.toLowerCase());
		String [] split = playerData.split(" ");
		player.sendMessage(ChatColor.GRAY + " Nome: " + playerVitima);
		player.sendMessage(ChatColor.GRAY + " Classe: " + split[0]);
		player.sendMessage(ChatColor.GRAY + " Level: " + split[1]);
		player.sendMessage(ChatColor.GRAY + " Exp: " + split[2] + "/" + (300 * (Integer.parseInt(split[1]) + 1)));
	}
	
	/**
	 * Each comandoVer* method prints a fixed page for one class: the item used to select a skill,
	 * the action that fires it, and five skills numbered 1 to 5. Nothing here checks the caller's
	 * class or level.
	 */
	public static void comandoVerArqueiro(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel - Arqueiro]");
		player.sendMessage(ChatColor.GRAY + " Para" +  ChatColor.RED + " selecionar " + ChatColor.GRAY + "a skill: " + ChatColor.LIGHT_PURPLE + "Clique com botao direito na flecha");
		player.sendMessage(ChatColor.GRAY + " Para" +  ChatColor.RED + " usar " + ChatColor.GRAY + "a skill: " + ChatColor.LIGHT_PURPLE + "Arremesse a flecha");
		player.sendMessage(ChatColor.GRAY + " Skills: " + ChatColor.GOLD + "flecha de fogo (1), invisibilidade (2, use uma pena!),");
		player.sendMessage(ChatColor.GOLD + " flecha critica (3), teleporte (4), flecha envenenada (5)");
	}
	
	public static void comandoVerMago(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel - Mago]");
		player.sendMessage(ChatColor.GRAY + " Para" +  ChatColor.RED + " selecionar " + ChatColor.GRAY + "a skill: " + ChatColor.LIGHT_PURPLE + "clique com botao direito no livro");
		player.sendMessage(ChatColor.GRAY + " Para" +  ChatColor.RED + " usar " + ChatColor.GRAY + "a skill: " + ChatColor.LIGHT_PURPLE + "clique com botao esquerdo no stick");
		player.sendMessage(ChatColor.GRAY + " Skills: " + ChatColor.GOLD + "onda energizada (1), teleporte (2), vento de gelo (3),");
		player.sendMessage(ChatColor.GOLD + " prisao de folhas (4), THOR (5)");
	}
	
	public static void comandoVerClerigo(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel - Clerigo]");
		player.sendMessage(ChatColor.GRAY + " Para" +  ChatColor.RED + " usar " + ChatColor.GRAY + "a skill: " + ChatColor.GRAY + "a skill: " + ChatColor.LIGHT_PURPLE + "clique com botao direito no livro");
		player.sendMessage(ChatColor.GRAY + " Para usar a skill: " + ChatColor.LIGHT_PURPLE + "clique com botao direito no machado");
		player.sendMessage(ChatColor.GRAY + " Skills: " + ChatColor.GOLD + "curar (1), invocar lobos (2), buff de defesa (3),");
		player.sendMessage(ChatColor.GOLD + " buff de forca (4), buff de velocidade (5)");
	}
	
	public static void comandoVerGuerreiro(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel - Guerreiro]");
		player.sendMessage(ChatColor.GRAY + " Para" + ChatColor.RED + " selecionar " + ChatColor.GRAY + "a skill: " + ChatColor.LIGHT_PURPLE + "clique com botao direito no osso");
		player.sendMessage(ChatColor.GRAY + " Para" + ChatColor.RED + " ativar " + ChatColor.GRAY + "a skill: " + ChatColor.LIGHT_PURPLE + "clique com botao direito na espada");
		player.sendMessage(ChatColor.GRAY + " Para" + ChatColor.RED + " usar " + ChatColor.GRAY + "a skill: " + ChatColor.LIGHT_PURPLE + "clique com botao esquerdo na espada");
		player.sendMessage(ChatColor.GRAY + " Skills: " + ChatColor.GOLD + "arremessar (1), correr (2), sangramento (3),");
		player.sendMessage(ChatColor.GOLD + " modo tank (4), enterrar (5)");
	}

	// COMANDOS PARA O ADM
	public static void comandoAdmin(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel]");
		player.sendMessage(ChatColor.DARK_RED + " /xl setarclasse [player] [class]" + ChatColor.GRAY + " - sete uma classe em um player");
		player.sendMessage(ChatColor.DARK_RED + " /xl setarlevel [player] [level]" + ChatColor.GRAY + " - sete o level em um player");
		player.sendMessage(ChatColor.DARK_RED + " /xl setarexp [player] [exp]" + ChatColor.GRAY + " - set a experiencia em um layer");
		player.sendMessage(ChatColor.DARK_RED + " /xl mostrar [player]" + ChatColor.GRAY + " - mostre a informacao do [player]");
		player.sendMessage(ChatColor.DARK_RED + " /xl novo [player]" + ChatColor.GRAY + " - cria a database para um [player]");
		player.sendMessage(ChatColor.DARK_RED + " /xl resetar [player]" + ChatColor.GRAY + " - resete as informacoes do [player]");
		player.sendMessage(ChatColor.DARK_RED + " /xl setarPodeKit" + ChatColor.GRAY + " - Habilite e desabilite o kit inicial!");
		player.sendMessage(ChatColor.DARK_RED + " /xl setarExpMundo [EXP]" + ChatColor.GRAY + " - sete a experiencia global");
		player.sendMessage(ChatColor.DARK_RED + " /xl salvar" + ChatColor.GRAY + " - salve toda a database");
	}
	
	/**
	 * Rejects zero and negative values with a message and returns false. An accepted value goes to
	 * xConfigBase.setarExp, which stores it and writes the config file, and then salvarBase writes
	 * the same two fields again. Example: 25 is stored as "25" and reported to the caller.
	 */
	public static boolean setarExpMundo(Player player, int Exp)
	{
		if (Exp <= 0)
		{
			player.sendMessage(ChatColor.YELLOW + " [xL] " + ChatColor.DARK_RED + "Apenas valores positivos!!");
			return false;
		}
		
		xConfigBase.setarExp(String.valueOf(Exp));
		xConfigBase.salvarBase();
		player.sendMessage(ChatColor.YELLOW + " [xL] " + ChatColor.LIGHT_PURPLE + " Voce setou a xp do mundo para " + Exp);
		return true;	
	}
		
	
	/**
	 * Flips the starter-kit flag and returns the new state: true for enabled, false for disabled.
	 * The flag is read before toggling to choose the message, so a stored 1 becomes 0 and reports
	 * DESABILITADO. A number other than 0 or 1 matches neither branch, so nothing changes, no
	 * message is sent, and true is returned.
	 */
	public static boolean setarPodeKit(Player player)
	{
		if (xConfigBase.pegarPodeKit() == 1)
		{
			xConfigBase.setarPodeKit();
			player.sendMessage(ChatColor.YELLOW + " [xL] " + ChatColor.LIGHT_PURPLE + " Kit ao escolher classe DESABILITADO!");
			return false;
		}
		else if (xConfigBase.pegarPodeKit() == 0)
		{
			xConfigBase.setarPodeKit();
			player.sendMessage(ChatColor.YELLOW + " [xL] " + ChatColor.LIGHT_PURPLE + " Kit ao escolher classe HABILITADO!");	
			return true;
		}
		
		return true;	
	}
	
	/**
	 * Only the confirmation prompt; the record is reset by comandoResetarSim when the player sends
	 * /xl resetar sim.
	 */
	public static void comandoResetar(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel]");
		player.sendMessage(ChatColor.GRAY + " Isso irá resetar seu personagem!!!");
		player.sendMessage(ChatColor.GRAY + " Se voce tem certeza do que esta fazendo, use");
		player.sendMessage(ChatColor.GRAY + " " + ChatColor.LIGHT_PURPLE + "/xl resetar sim" + ChatColor.GRAY +", se nao, nao faça nada!");
	}
	
	public static void comandoServerInfo(Player player)
	{
		int exp = xConfigBase.pegarExp();
		int podeKit = xConfigBase.pegarPodeKit();
		// botao stays a single space when the flag is neither 0 nor 1, so the Kit Inicial line
		// then shows no state.
		String botao = " ";
		
		if (podeKit == 1)
		{
			botao = ChatColor.LIGHT_PURPLE + "HABILITADO";
		}
		else if (podeKit == 0)
		{
			botao = ChatColor.LIGHT_PURPLE + "DESABILITADO";
		}
		
		player.sendMessage(ChatColor.YELLOW + "[xLevel " + ChatColor.GRAY + "-" + ChatColor.YELLOW + " Server Info" + ChatColor.YELLOW + "]");
		player.sendMessage(ChatColor.DARK_GREEN + " Exp global: " + ChatColor.GREEN + exp);
		player.sendMessage(ChatColor.DARK_PURPLE + " Kit Inicial: " + botao);
	}
	
	/**
	 * Resets only the caller's own record through xDataBase.reset, and only when pegarData does
	 * not return "none"; otherwise the player is told to report to the admin.
	 */
	public static void comandoResetarSim(Player player)
	{
		player.sendMessage(ChatColor.YELLOW + "[xLevel]");
		
		if (!xDataBase.pegarData(player.getName().toLowerCase()).equalsIgnoreCase("none"))
		{
			xDataBase.reset(player.getName().toLowerCase());
			player.sendMessage(ChatColor.YELLOW + " [xL] " + ChatColor.GRAY + " Sua database foi resetada!");
		}
		else
		{
			player.sendMessage(ChatColor.YELLOW + " [xL] " + ChatColor.RED + " Voce nao esta na dataBase! Reporte ao admin!");
		}
	}
	
	/**
	 * Lets a player pick a class once. The checks run in order: the name must be one of the four
	 * classes (typed in any case, stored lowercase), the current class must be "SemClasse" in any
	 * case, and the level must be above 0. Only then is the record rewritten with level and exp
	 * kept, and the starter kit follows only when the xConfigBase flag is 1.
	 */
	public static void comandoEscolher(Player player, String args)
	{
		String playerNameLower = player.getName().toLowerCase();
		String playerclass = args.toLowerCase();
		String playerData = xDataBase.pegarData(playerNameLower);
		// The record is split before the class name is checked, so it must hold at least three
		// fields even when the request is rejected.
		String [] split = playerData.split(" ");		

		String playerClasse = split[0];
		String playerLevel = split[1];
		String playerExp = split[2];
		
		// "semclasse" is not accepted here, so a player cannot pick the no-class state; that state
		// comes from comandoSetarClasse or from setting level 0.
		if (!playerclass.equals("arqueiro") && !playerclass.equals("guerreiro") && !playerclass.equals("mago") && !playerclass.equals("clerigo"))
		{
			player.sendMessage(ChatColor.YELLOW + "[xLevel]");
			player.sendMessage(ChatColor.LIGHT_PURPLE + " " + playerclass + ChatColor.GRAY + " : classe nao registrada!");
			player.sendMessage(ChatColor.GRAY + " Use " + ChatColor.LIGHT_PURPLE + "/xl classes" + ChatColor.GRAY + " para ver todas as classes!");
		}
		
		else if (playerClasse.equalsIgnoreCase("SemClasse"))
		{
			if (Integer.parseInt(playerLevel) > 0)
			{
				// Example: record "SemClasse 1 120" with argument "Mago" becomes "mago 1 120".
				playerData = playerclass + " " + playerLevel + " " + playerExp;
				xDataBase.setarData(playerNameLower, playerData);
				player.sendMessage(ChatColor.YELLOW + "[xLevel]");
				player.sendMessage(ChatColor.GRAY + " Voce escolheu " + ChatColor.GOLD + playerclass.toUpperCase() + ChatColor.GRAY + " para ser sua classe!");
				// The record is saved before this check, so returning early when the kit is off
				// still keeps the chosen class.
				boolean podeKit = xConfigBase.pegarPodeKit() == 1;
				
				// kit inicial apenas quando habilitado
				if (!podeKit)
				{
					return;
				}
				
				if (playerclass.equals("arqueiro"))
				{					
					ItemStack Arco = new ItemStack(Material.BOW);
					ItemStack Flechas = new ItemStack(Material.ARROW);
					player.getInventory().addItem(Arco);
					// new ItemStack(Material) has an amount of 1, so each call adds one item: 16
					// arrows here, 16 torches for mago and 31 wool for clerigo, while guerreiro
					// gets only a sword and a bone.
					for (int i=0 ; i<16 ; i++)
					{
						player.getInventory().addItem(Flechas);
					}
				}
				else if (playerclass.equals("mago"))
				{
					ItemStack Varinha = new ItemStack(Material.STICK);
					ItemStack Livro = new ItemStack(Material.BOOK);
					ItemStack Tocha = new ItemStack(Material.TORCH);					
					player.getInventory().addItem(Varinha);
					player.getInventory().addItem(Livro);
					for (int i=0 ; i<16 ; i++)
					{
						player.getInventory().addItem(Tocha);
					}
				}
				else if (playerclass.equals("clerigo"))
				{
					ItemStack Machado = new ItemStack(Material.WOOD_AXE);
					ItemStack Livro = new ItemStack(Material.BOOK);
					ItemStack Lan = new ItemStack(Material.WOOL);
					player.getInventory().addItem(Machado);
					player.getInventory().addItem(Livro);
					for (int i=0 ; i<31 ; i++)
					{
						player.getInventory().addItem(Lan);
					}
				}
				else if (playerclass.equals("guerreiro"))
				{
					ItemStack Espada = new ItemStack(Material.WOOD_SWORD);
					ItemStack Osso = new ItemStack(Material.BONE);
					player.getInventory().addItem(Espada);
					player.getInventory().addItem(Osso);
				}
			}
			else
			{
				player.sendMessage(ChatColor.YELLOW + "[xLevel]");
				player.sendMessage(ChatColor.RED + " Voce ainda nao pegou level 1!");
				player.sendMessage(ChatColor.GRAY + " Veja seu level e xp usando " + ChatColor.LIGHT_PURPLE + "/xl status" + ChatColor.GRAY + "!");
			}
		}
		else
		{
			player.sendMessage(ChatColor.YELLOW + "[xLevel]");
			player.sendMessage(ChatColor.GRAY + " Voce já tem uma classe!");
			player.sendMessage(ChatColor.GRAY + " Se voce deseja outra, use " + ChatColor.LIGHT_PURPLE + "/xl resetar" + ChatColor.GRAY +" para resetar!");
		}
	}

	/**
	 * Admin class setting for any name found in xDataBase.playerDatas. Unlike comandoEscolher it
	 * also accepts "semclasse" and ignores the current class, but it still requires a level above
	 * 0. The class is stored lowercase while the reply shows it as typed.
	 */
	public static void comandoSetarClasse(Player player, String playerVitima, String classe)
	{
		boolean playerExiste = xDataBase.playerDatas.containsKey(playerVitima.toLowerCase());
		player.sendMessage(ChatColor.YELLOW + "[xLevel]");
		
		if (playerExiste)
		{
			String playerVitimaLow = playerVitima.toLowerCase();
			String classeLow = classe.toLowerCase();
			String playerData = xDataBase.pegarData(playerVitimaLow);
			String [] dataPlayer = playerData.split(" ");			
			String levelPlayerVitima = dataPlayer[1];
			String expPlayerVitima = dataPlayer[2];
			int level = Integer.parseInt(dataPlayer[1]);		
			
			if (!classeLow.equals("semclasse") && !classeLow.equals("arqueiro") && !classeLow.equals("guerreiro") && !classeLow.equals("mago") && !classeLow.equals("clerigo"))
			{
				player.sendMessage(ChatColor.DARK_RED + " " + classe + ChatColor.GRAY +  " : " + ChatColor.RED + "classe nao registrada!");
				player.sendMessage(ChatColor.GRAY + " Use " + ChatColor.LIGHT_PURPLE + "/xl classes" + ChatColor.GRAY + " para ver as classes disponiveis!");
			}
			else if (level > 0)
			{
				// Level and exp are copied unchanged: "mago 3 700" set to Clerigo becomes "clerigo
				// 3 700".
				playerData = classeLow + " " + levelPlayerVitima + " " + expPlayerVitima;
				xDataBase.setarData(playerVitimaLow, playerData);			
				player.sendMessage(ChatColor.GRAY + " Classe de " + playerVitima + " foi setada para " + ChatColor.DARK_RED + classe + ChatColor.GRAY + "!");
			}
			else
			{
				player.sendMessage(ChatColor.RED + " " + playerVitima + " ainda nao é level 1!");
				player.sendMessage(ChatColor.GRAY + " Primeiro sete o level de " + playerVitima + " para 1 usando ");
				player.sendMessage(ChatColor.GRAY  + " " + ChatColor.LIGHT_PURPLE + "/xl setarLevel [player] [level]" + ChatColor.GRAY + "!");
			}
		}
		else
		{
			player.sendMessage(ChatColor.RED + "Player nao encontrado na dataBase!");
		}	
	}
	
	/**
	 * Sets a player's level within 0 to 20 inclusive, keeping class and exp. The level is parsed
	 * before the existence check, so a non-number throws NumberFormatException whatever the name.
	 * Level 0 also puts the class back to "SemClasse", the state comandoEscolher requires.
	 */
	public static void comandoSetarLevel(Player player, String playerVitima, String level)
	{
		boolean playerExiste = xDataBase.playerDatas.containsKey(playerVitima.toLowerCase());
		player.sendMessage(ChatColor.YELLOW + "[xLevel]");
		int levelInt = Integer.parseInt(level);
		
		if (playerExiste)
		{
			if (levelInt >= 0 && levelInt <= 20)
			{
				String playerVitimaLow = playerVitima.toLowerCase();
				String playerData = xDataBase.pegarData(playerVitimaLow);
				String [] dataPlayer = playerData.split(" ");
				player.sendMessage(ChatColor.GRAY + " Level de " + playerVitima + " setado para "+ ChatColor.GREEN + level + ChatColor.GRAY + "!");
				// Example: "guerreiro 3 500" with level 5 becomes "guerreiro 5 500"; with level 0
				// the next branch writes "SemClasse 0 500" instead.
				playerData = dataPlayer[0] + " " + level + " " + dataPlayer[2];
				
				if (levelInt == 0)
				{
					playerData = "SemClasse " + level + " " + dataPlayer[2];
					player.sendMessage(ChatColor.GRAY + " Classe de " + playerVitima + " setado para semClasse!");
				}
				xDataBase.setarData(playerVitimaLow, playerData);
			}
			else
			{
				player.sendMessage(ChatColor.RED + "[level] apenas pode ser entre 0 e 20!");
			}
		}
		else
		{
			player.sendMessage(ChatColor.RED + "Player nao encontrado na dataBase!");
		}	
	}
	
	/**
	 * Sets a player's exp, allowed from 0 up to 300 × (level + 1) inclusive for the level already
	 * stored; at level 2, values 0 to 900 pass and 901 is refused. The string is stored as typed,
	 * not as the parsed number, and like in comandoSetarLevel it is parsed before the player
	 * lookup.
	 */
	public static void comandoSetarExp(Player player, String playerVitima, String exp)
	{
		boolean playerExiste = xDataBase.playerDatas.containsKey(playerVitima.toLowerCase());  
		player.sendMessage(ChatColor.YELLOW + "[xLevel]");
		int expInt = Integer.parseInt(exp);
		String playerNameLow = playerVitima.toLowerCase();
		
		if (playerExiste)
		{
			String playerData = xDataBase.pegarData(playerNameLow);
			String [] dataPlayer = playerData.split(" ");
			
			String level = dataPlayer[1];
			String classe = dataPlayer[0];
			int levelPlayer = Integer.parseInt(dataPlayer[1]);
			
			if (expInt >= 0 && expInt <= (300 * (levelPlayer + 1)))
			{
				playerData = classe + " " + level + " " + exp;
				xDataBase.setarData(playerNameLow, playerData);
				player.sendMessage(ChatColor.GRAY + " Exp de " + playerVitima + " setada para " + ChatColor.DARK_GREEN + exp + ChatColor.GRAY + "!");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "[level] apenas pode ser entre 0 e quantidade maxima de seu xp atual!");
			}
		}
		else
		{
			player.sendMessage(ChatColor.RED + "Player nao encontrado na dataBase!");
		}	
	}
}
