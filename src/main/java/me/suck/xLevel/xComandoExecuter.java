/*
 * Handles the plugin's commands for a player sender, choosing first by how many arguments were
 * typed and then by the first argument, case-insensitively. Each branch does one of two things: it
 * prints a usage or help line, or it checks a permission node (or operator status) and then passes
 * the work to static methods on xComandos or xDataBase. Those calls get the sender and, for the
 * two- and three-argument forms, the target name and value as typed. Nothing is stored between
 * calls.
 */
package me.suck.xLevel;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class xComandoExecuter implements CommandExecutor
{
 
    public xComandoExecuter(xLevel plugin)
    {
    }
 
    /**
     * Always returns true, so Bukkit never falls back to printing the usage text from the plugin
     * description, even for unknown subcommands; unmatched input just produces no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
    	
    	// Console and command blocks are turned away here, since every branch below needs a Player
    	// for permission checks and replies.
    	if(!(sender instanceof Player))
    	{
    		sender.sendMessage("Você precisa ser jogador!");
    		return true;
    	}
    	
    	Player player = (Player)sender;
    	
    	String comando = cmd.getName();
    	
    	switch (args.length)
    	{
    		case 0:
    		{
    			// With no arguments the command name decides: both xl and xlevel open the same
    			// screen, and any other command name routed to this executor gets no reply.
    			if(comando.equalsIgnoreCase("xl") || comando.equalsIgnoreCase("xlevel"))
    			{
    				xComandos.comandoXL(player);
    			}
    			break;
    		}
    		case 1:
    		{		
    			// Lowercasing the argument makes the string switch case-insensitive, so /xl SALVAR
    			// matches salvar. Each break here leaves only this inner switch, so the usage
    			// checks below still run; none of them share a label with this switch, so nothing
    			// is printed twice.
    			switch(args[0].toLowerCase())
    			{
    			case "salvar":
    			{
    				// Access pattern used throughout: either the named permission node or operator
    				// status is enough, and the break skips the action after the denial message.
    				if(!player.hasPermission("comando.Salvar") && !player.isOp())
    				{
    					player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
    					break;
    				}
					xDataBase.salvarData();
    				player.sendMessage("Database salva!");
    				break;
    			}
    			case "status":
    			{
    				xComandos.comandoStatus(player);
    				break;
    			}
    			// Both labels share one body, so setarpodekit and kit act as aliases.
    			case "setarpodekit":
    			case "kit":
    			{
					if(!player.hasPermission("comando.Kit") && !player.isOp())
					{
						player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
						break;					
					}
    				xComandos.setarPodeKit(player);
    				break;
    						
    			}
    			case "classes":
    			{
    				xComandos.comandoClasses(player);
    				break;
    			}
    			case "resetar":
    			{
    				xComandos.comandoResetar(player);
    				break;
    			}
    			case "serverinfo":
    			{
    				if(!player.hasPermission("comando.ServerInfo") && !player.isOp())
    				{
    					player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
    					break;
    				}
    				xComandos.comandoServerInfo(player);
    				break;
    			}
    			case "ver":
    			{
    				player.sendMessage(ChatColor.GRAY + " Para ter mais informacoes sobre cada classe escreva: " + ChatColor.LIGHT_PURPLE + "/xl ver [classename]");
    				break;
    			}
    			case "admin":
    			{
    				if(!player.hasPermission("comando.Admin") && !player.isOp())
    				{
    					player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
    					break;
    				}
    				xComandos.comandoAdmin(player);
    				break;
    			}
    			}
    			
    		// These three subcommands need a target and a value; typed alone they only print their
    		// usage line.
    		if(args[0].equalsIgnoreCase("setarclasse"))
    		{
    			player.sendMessage(ChatColor.RED + "Para utilizar o comando: /xl setarclasse <player> <classe>");
    		}
    		if(args[0].equalsIgnoreCase("setarlevel"))
    		{
    			player.sendMessage(ChatColor.RED + "Para utilizar o comando: /xl setarlevel <player> <level>");
    		}
    		if(args[0].equalsIgnoreCase("setarexp"))
    		{
    			player.sendMessage(ChatColor.RED + "Para utilizar o comando: /xl setarexp <player> <exp>");
    		}
    		
    		
    		break;

    		}
    		case 2:
    		{
    			// The second argument is a player name for most subcommands here, but a number for
    			// setarExpMundo, a class name for escolher and ver, and the confirmation word for
    			// resetar.
    			String vitima = args[1];
    			
    			// Unlike the one-argument case, these are independent ifs, and a break here leaves
    			// the whole argument-count switch, so a denial ends processing.
    			if(args[0].equalsIgnoreCase("novo"))
    			{
    				if(!player.hasPermission("comando.Novo") && !player.isOp())
    				{
    					player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
    					break;
    				}
    				
    				// The name is lowercased before being passed on, so /xl novo Steve passes
    				// steve while the reply still echoes Steve.
    				xDataBase.novoPlayer(vitima.toLowerCase());
    				player.sendMessage("Player " + vitima + " criado com sucesso!");
    			}
    			
    			// resetar followed by any word other than sim resets the named player and needs a
    			// permission; resetar sim is handled further down for the sender, with no
    			// permission check.
    			if(args[0].equalsIgnoreCase("resetar") && !args[1].equalsIgnoreCase("sim"))
    			{
    				if(!player.hasPermission("comando.Resetar") && !player.isOp())
    				{
    					player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
    				}
    				else
    				{
    					xDataBase.reset(vitima.toLowerCase());
    					player.sendMessage(ChatColor.RED + "Player " + vitima + " resetado com sucesso!");
    				}
    				
    			}
    			
    		if(args[0].equalsIgnoreCase("mostrar"))
    		{
    			if(!player.hasPermission("comando.Mostrar") && !player.isOp())
    			{
    				
    				player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
    				break;
    			}
    			
    			xComandos.comandoMostrarStatus(vitima, player);
    			break;
    		}
    		
    		if(args[0].equalsIgnoreCase("setarExpMundo"))
    		{
    			if(!player.hasPermission("comando.setarExpMundo") && !player.isOp())
    			{
    				player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
    				break;
    			}
    			// parseInt throws NumberFormatException for text such as abc, and it propagates
    			// out of onCommand; the condition below holds for every int, so any value that
    			// parses is forwarded.
    			int num = Integer.parseInt(args[1]);
    			
    			if(num>0 || num <0 || num == 0)
    			{
    				xComandos.setarExpMundo(player, Integer.parseInt(args[1]));
    			}
    		}
    		
    		
    		if(args[0].equalsIgnoreCase("escolher"))
    		{	
    			xComandos.comandoEscolher(player, args[1]);
    		}
    		
    		if(args[0].equalsIgnoreCase("resetar") && args[1].equalsIgnoreCase("sim"))
    		{	
    			xComandos.comandoResetarSim(player);
    		}
    		
    		if(args[0].equalsIgnoreCase("ver"))
    		{
    			// Class names are matched lowercased; a break here exits only this inner switch,
    			// and the default branch prints a three-line hint pointing to /xl classes.
    			switch(args[1].toLowerCase())
    			{
    				case "guerreiro":
    				{
    					xComandos.comandoVerGuerreiro(player);
    					break;
    				}
    				case "arqueiro":
    				{
    					xComandos.comandoVerArqueiro(player);
    					break;
    				}
    				case "mago":
    				{
    					xComandos.comandoVerMago(player);
    					break;
    				}
    				case "clerigo":
    				{
    					xComandos.comandoVerClerigo(player);
    					break;
    				}
    				default:
    				{
    					player.sendMessage(ChatColor.YELLOW + "[xLevel]");
    					player.sendMessage(ChatColor.RED + "Classe inexistente " + ChatColor.GRAY + ", escreva " + ChatColor.LIGHT_PURPLE + "/xl classes " + ChatColor.GRAY + ", para");
    					player.sendMessage(ChatColor.GRAY + "ver todas as classes existentes!");
    				}

    				
    			}
    		}
    		
    		
    		// Repeats the one-argument usage hints when only a target was given, for example /xl
    		// setarlevel Steve with no level.
    		if(args[0].equalsIgnoreCase("setarclasse"))
    		{
    			player.sendMessage(ChatColor.RED + "Para utilizar o comando: /xl setarclasse <player> <classe>");
    		}
    		if(args[0].equalsIgnoreCase("setarlevel"))
    		{
    			player.sendMessage(ChatColor.RED + "Para utilizar o comando: /xl setarlevel <player> <level>");
    		}
    		if(args[0].equalsIgnoreCase("setarexp"))
    		{
    			player.sendMessage(ChatColor.RED + "Para utilizar o comando: /xl setarexp <player> <exp>");
    		}
    		
    		
    		break;
    		}
    		case 3:
    		{
							// Each break, including the one after a permission denial, leaves only
							// this inner switch, which is the last statement of the outer case, so
							// no label falls through into the next. Target and value are passed on
							// as raw strings, unparsed here.
							switch(args[0].toLowerCase())
							{
								case "setarclasse":
								{
		    						if(!player.hasPermission("comando.setarClasse") && !player.isOp())
		    						{
		    							player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
		    							break;
		    						}
		    						
	    		    				{
		    		    				String playerVitima = args[1];
		    		    				String classe = args[2];
		    		    				xComandos.comandoSetarClasse(player, playerVitima, classe);
		    		    				break;
	    		    				}
								}
								case "setarlevel":
								{
		    						if(!player.hasPermission("comando.setarLevel") && !player.isOp())
		    						{
		    							player.sendMessage(ChatColor.DARK_RED + " Voce nao pode acessar esse comando!");
		    							break;
		    						}
		    						
	    		    				{
			    						String playerVitima = args[1];
			    	    				String level = args[2];
			    	    				xComandos.comandoSetarLevel(player, playerVitima, level);
			    	    				break;
	    		    				}
								}
								case "setarexp":
								{
		    						if(!player.hasPermission("comando.setarExp") && !player.isOp())
		    						{
		    							player.sendMessage(ChatColor.DARK_RED + "Voce nao pode acessar esse comando!");
		    							break;
		    						}
		    						
	    		    				{
			    						String playerVitima = args[1];
			    	    				String exp = args[2];
			    	    				xComandos.comandoSetarExp(player, playerVitima, exp);
			    	    				break;
	    		    				}
	    		    				
		    					}
							}
    		}
    	}
 
        return true;
    }
}
