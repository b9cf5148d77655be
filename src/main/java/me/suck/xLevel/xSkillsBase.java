/*
 * Keeps each player's skill cooldown timestamps in memory, keyed by lowercased player name, as one
 * string of five space-separated millisecond times, one per skill slot 1 to 5, where "0" means
 * never used. startup must run before carregarData, which reads the plugin description, and
 * inicializar creates the folder that carregarData lists and salvarData writes into. The setters
 * rewrite a single slot in place. podeUsarSkill and pegarTempoDaSkillParaUsar compare the elapsed
 * time with a cooldown chosen by the class and level read from xDataBase's record for the player.
 */
package me.suck.xLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * All state and methods are static, so every caller shares one map and one plugin reference.
 */
public class xSkillsBase {

	/**
	 * Set by startup; carregarData dereferences it for the name and version in its log lines.
	 */
	private static xLevel plugin;

	/**
	 * Relative path resolved against the process working directory; each player gets one file
	 * named after their map key.
	 */
	private static final String dataFolder = "plugins/xLevel/CDplayers/";
	/**
	 * Shared mutable store; other methods expect each value to split into exactly five numeric
	 * fields and otherwise treat the record as absent.
	 */
	public static ConcurrentHashMap<String, String> skillDatas = new ConcurrentHashMap<String, String>();

	public static void startup(xLevel plugin)
	{
		xSkillsBase.plugin = plugin;
	}

	public static void inicializar()
	{
		File folder = new File(dataFolder);
		// mkdirs also creates missing parent folders; an existing folder is left untouched.
		if (!folder.exists()) folder.mkdirs();
	}

	public static void novoPlayer(String playername)
	{
		// An existing record is kept, so calling this again for a known player does not clear
		// running cooldowns; a new record of zeros makes elapsed time equal to the current epoch
		// millis, so every cooldown check passes.
		if (!skillDatas.containsKey(playername.toLowerCase())) skillDatas.put(playername.toLowerCase(),"0 0 0 0 0");
	}

	/**
	 * Class match ignores case; an unknown class or a slot outside 1 to 5 breaks out of its
	 * switch, fails the later class tests and reaches "ERROR".
	 */
	public static String pegarNomeDaSkill(String playerclass, int skill)
	{

		if (playerclass.toLowerCase().equals("arqueiro"))
		{
			switch (skill) 
			{
			case 1:
				return "flecha de fogo";
			case 2:
				return "invisibilidade";
			case 3: 
				return "flecha critica";
			case 4:
				return "teleporte";
			case 5: 
				return "flecha envenenada";
			default:
				break;
			}
		}

		if (playerclass.toLowerCase().equals("guerreiro"))
		{
			switch (skill) 
			{
			case 1:
				return "arremessar";
			case 2:
				return "correr";
			case 3: 
				return "sangramento";
			case 4:
				return "modo tank";
			case 5: 
				return "enterrar";
			default:
				break;
			}
		}

		if (playerclass.toLowerCase().equals("mago"))
		{
			switch (skill) 
			{
			case 1:
				return "onda energizada";
			case 2:
				return "teleporte";
			case 3: 
				return "vento de gelo";
			case 4:
				return "prisao de folhas";
			case 5: 
				return "THOR";
			default:
				break;
			}
		}

		if (playerclass.toLowerCase().equals("clerigo"))
		{
			switch (skill) 
			{
			case 1:
				return "curar";
			case 2:
				return "invocar lobos";
			case 3: 
				return "buff de defesa ";
			case 4:
				return "buff de ataque";
			case 5: 
				return "buff de velocidade";
			default:
				break;
			}
		}
		return "ERROR";
	}

	public static void carregarData()
	{
		File folder = new File(dataFolder);
		File[] fileList = folder.listFiles();
		PluginDescriptionFile pdfFile = plugin.getDescription();


		System.out.println("[" + pdfFile.getName() + "] versao [" + pdfFile.getVersion() + "] carregando tempos das skills..."); 
		int entries = 0;
		// Call after startup and inicializar, since this needs the plugin reference and lists the
		// data folder.
		for (int i = 0; i < fileList.length; i++)
		{
			String fileName = fileList[i].getName();
			String[] split = fileName.split("\\.");
			// Requires exactly one dot and the extension in all-lower or all-upper case:
			// "steve.COOLDOWNS" gives key "steve", while "a.b.cooldowns" is skipped.
			if ((split.length == 2) && (fileName.endsWith(".cooldowns") || fileName.endsWith(".COOLDOWNS")))
			{
				try
				{
					Scanner scan = new Scanner(fileList[i]);
					// Only the first line is read; an empty file leaves "none", so it is not
					// loaded and not counted in entries.
					String playerData = "none";
					if (scan.hasNextLine()) {
						playerData = scan.nextLine();
					}	
					scan.close();			

					if ((playerData.equalsIgnoreCase("none")) == false)
					{
						// The key is the file name before the dot, taken exactly as written on
						// disk.
						skillDatas.put(split[0], playerData);
						entries++;
					}
				}
				catch (IOException ex) 
				{
					// A failing file is logged and skipped, and the loop goes on with the
					// remaining files.
					ex.printStackTrace();

				}
			}
		}
		System.out.println("[" + pdfFile.getName() + "] versao [" + pdfFile.getVersion() + "] " + entries + " tempos carregados!"); 
	}

	public static String pegarData(String playername)
	{
		// Returns the sentinel "none" rather than null when the player has no record.
		if (skillDatas.containsKey(playername.toLowerCase())) return skillDatas.get(playername.toLowerCase());
		return "none";
	}

	public static void setarData(String playername, String playerDataSet)
	{
		// Replaces the whole record without checking it; a value that does not split into five
		// fields makes the slot readers fall back to "0" and the setters do nothing.
		skillDatas.put(playername.toLowerCase(), playerDataSet);
	}

	public static String pegarUltimaSkillUsada(String playername , int skill)
	{
		String skillData = "none";
		String lastUsed = "0";
		// Slots are numbered 1 to 5 by callers but stored at indexes 0 to 4, so skill must be
		// within 1 to 5.
		skill--;

		if (skillDatas.containsKey(playername.toLowerCase()))
		{
			skillData = skillDatas.get(playername.toLowerCase());

			String [] split = skillData.split(" ");
			// A record without exactly five fields gives "0", the same as an unknown player.
			if (split.length == 5) lastUsed = split[skill];
		}	
		return lastUsed;

	}

	/**
	 * Stamps the chosen slot with the current time and copies the other four fields unchanged; it
	 * does nothing when the player has no record, the record is malformed, or skill matches no
	 * case.
	 */
	public static void setarUltimaSkillUsada(String playername , int skill)
	{

		if (skillDatas.containsKey(playername.toLowerCase()))
		{
			String skillData = skillDatas.get(playername.toLowerCase());

			String [] split = skillData.split(" ");
			if (split.length == 5) 
			{
				long now = System.currentTimeMillis();

				switch (skill)
				{
				case 1:
					setarData(playername, now + " " + split[1] + " " + split[2] + " " + split[3] + " " + split[4]);
					break;
				case 2:
					setarData(playername,split[0] + " " + now + " " + split[2] + " " + split[3] + " " + split[4]);
					break;
				case 3:
					setarData(playername,split[0] + " " + split[1] + " " + now + " " + split[3] + " " + split[4]);
					break;
				case 4:
					setarData(playername,split[0] + " " + split[1] + " " + split[2] + " " + now + " " + split[4]);
					break;
				case 5:
					setarData(playername,split[0] + " " + split[1] + " " + split[2] + " " + split[3] + " " + now);
					break;		
				}
			}			
		}	
	}

	/**
	 * Same slot rewrite as the overload above, but with a time supplied by the caller instead of
	 * the current clock.
	 */
	public static void setarUltimaSkillUsada(String playername , int skill , long time)
	{

		if (skillDatas.containsKey(playername.toLowerCase()))
		{
			String skillData = skillDatas.get(playername.toLowerCase());

			String [] split = skillData.split(" ");
			// Lowercased once here, although setarData lowercases the name again itself.
			String playerNameLow = playername.toLowerCase();
			if (split.length == 5) 
			{
				switch (skill)
				{
				case 1:
					setarData(playerNameLow, time + " " + split[1] + " " + split[2] + " " + split[3] + " " + split[4]);
					break;
				case 2:
					setarData(playerNameLow,split[0] + " " + time + " " + split[2] + " " + split[3] + " " + split[4]);
					break;
				case 3:
					setarData(playerNameLow,split[0] + " " + split[1] + " " + time + " " + split[3] + " " + split[4]);
					break;
				case 4:
					setarData(playerNameLow,split[0] + " " + split[1] + " " + split[2] + " " + time + " " + split[4]);
					break;
				case 5:
					setarData(playerNameLow,split[0] + " " + split[1] + " " + split[2] + " " + split[3] + " " + time);
					break;		
				}
			}			
		}	
	}

	/**
	 * Elapsed milliseconds since the slot was last used, e.g. last use 1000 and now 26000 gives
	 * 25000; a "0" slot yields the whole current epoch value. Long.parseLong throws
	 * NumberFormatException if the stored field is not a number.
	 */
	public static long pegarTempoSkillDiversa(String playername, int skill)
	{

		long timeDiverse = 0;
		long now = System.currentTimeMillis();
		long lastUsed = Long.parseLong(pegarUltimaSkillUsada(playername,skill));
		timeDiverse = now - lastUsed;

		return timeDiverse;
	}

	/**
	 * Remaining cooldown in ms: positive means still waiting, zero or negative means ready.
	 * Returns 0 when xDataBase has no usable record or the class is unknown. Example: an arqueiro
	 * at level 6 who used slot 1 ten seconds ago gets 25000 - 10000 = 15000.
	 */
	public static long pegarTempoDaSkillParaUsar(String playername, int skill)
	{
		long timeDiverse = 0;
		long timeToCanUse = 0;

		timeDiverse = pegarTempoSkillDiversa(playername, skill);

		String playerData = xDataBase.pegarData(playername);

		if (playerData != "none")
		{
			String [] split = playerData.split(" ");

			// The xDataBase record must have exactly three space-separated fields, the first
			// holding the class and the second the level; a non-integer level throws
			// NumberFormatException.
			if (split.length == 3)
			{
				int playerlevel = Integer.parseInt(split[1]);

				if (split[0].equalsIgnoreCase("arqueiro"))
				{
					switch (skill)
					{
					case 1:
						// Each slot has a level threshold; at or above it the shorter cooldown
						// applies, below it the longer one.
						if (playerlevel >= 6)
						{
							timeToCanUse = 25000 - timeDiverse;
						}
						else timeToCanUse = 35000 - timeDiverse;
						break;

					case 2:
						if (playerlevel >= 7)
						{
							timeToCanUse = 15000 - timeDiverse;
						}
						else timeToCanUse = 20000 - timeDiverse;
						break;

					case 3:
						if (playerlevel >= 8)
						{
							timeToCanUse = 15000 - timeDiverse;
						}
						else timeToCanUse = 20000 - timeDiverse;
						break;
					case 4:
						if (playerlevel >= 9)
						{
							timeToCanUse = 30000 - timeDiverse;
						}
						else timeToCanUse = 45000 - timeDiverse;
						break;
					case 5:
						if (playerlevel >= 10)
						{
							timeToCanUse = 25000 - timeDiverse;
						}
						else timeToCanUse = 35000 - timeDiverse;
						break;
					}
				}

				if (split[0].equalsIgnoreCase("guerreiro")) 
				{
					switch(skill)
					{
					case 1:
						if (playerlevel >= 6)
						{
							timeToCanUse = 15000 - timeDiverse;
						}
						else timeToCanUse = 20000 - timeDiverse;
						break;

					case 2:
						if (playerlevel >= 7)
						{
							timeToCanUse = 45000 - timeDiverse;
						}
						else timeToCanUse = 60000 - timeDiverse;
						break;

					case 3:
						if (playerlevel >= 8)
						{
							timeToCanUse = 20000 - timeDiverse;
						}
						else timeToCanUse = 30000 - timeDiverse;
						break;
					case 4:
						// For guerreiro slot 4 the threshold is level 10, the same as slot 5, not
						// 9 as in the other classes.
						if (playerlevel >= 10)
						{
							timeToCanUse = 45000 - timeDiverse;
						}
						else timeToCanUse = 60000 - timeDiverse;
						break;
					case 5:
						if (playerlevel >= 10)
						{
							timeToCanUse = 30000 - timeDiverse;
						}
						else timeToCanUse = 40000 - timeDiverse;
						break;
					}
				}	

				if (split[0].equalsIgnoreCase("mago")) 
				{
					switch(skill)
					{
					case 1:
						if (playerlevel >= 6)
						{
							// Mago slot 1 has the shortest cooldown in the table: 3000 ms from
							// level 6, otherwise 5000 ms.
							timeToCanUse = 3000 - timeDiverse;
						}
						else timeToCanUse = 5000 - timeDiverse;
						break;

					case 2:
						if (playerlevel >= 7)
						{
							timeToCanUse = 30000 - timeDiverse;
						}
						else timeToCanUse = 40000 - timeDiverse;
						break;

					case 3:
						if (playerlevel >= 8)
						{
							timeToCanUse = 12000 - timeDiverse;
						}
						else timeToCanUse = 20000 - timeDiverse;
						break;
					case 4:
						if (playerlevel >= 9)
						{
							timeToCanUse = 30000 - timeDiverse;
						}
						else timeToCanUse = 40000 - timeDiverse;
						break;
					case 5:
						if (playerlevel >= 10)
						{
							timeToCanUse = 35000 - timeDiverse;
						}
						else timeToCanUse = 45000 - timeDiverse;
						break;
					}
				}	

				if (split[0].equalsIgnoreCase("clerigo")) 
				{
					switch(skill)
					{
					case 1:
						if (playerlevel >= 6)
						{
							timeToCanUse = 15000 - timeDiverse;
						}
						else timeToCanUse = 20000 - timeDiverse;
						break;

					case 2:
						if (playerlevel >= 7)
						{
							timeToCanUse = 30000 - timeDiverse;
						}
						else timeToCanUse = 45000 - timeDiverse;
						break;

					case 3:
						if (playerlevel >= 8)
						{
							// Clerigo slots 3 to 5 share one pair of values: 60000 ms from the
							// threshold level, otherwise 90000 ms.
							timeToCanUse = 60000 - timeDiverse;
						}
						else timeToCanUse = 90000 - timeDiverse;
						break;
					case 4:
						if (playerlevel >= 9)
						{
							timeToCanUse = 60000 - timeDiverse;
						}
						else timeToCanUse = 90000 - timeDiverse;
						break;
					case 5:
						if (playerlevel >= 10)
						{
							timeToCanUse = 60000 - timeDiverse;
						}
						else timeToCanUse = 90000 - timeDiverse;
						break;
					}
				}
			}
		}
		return timeToCanUse;
	}

	/**
	 * Uses the same class, level and cooldown table as pegarTempoDaSkillParaUsar, so the two must
	 * change together; true once elapsed time is at least the cooldown. Example: a mago at level 5
	 * using slot 1 needs 5000 ms, so 4000 ms elapsed gives false. An unknown class or a malformed
	 * record gives false.
	 */
	public static boolean podeUsarSkill(String playername, int skill)
	{

		long timeDiverse = 0;
		boolean canUse = false;

		timeDiverse = pegarTempoSkillDiversa(playername, skill);

		String playerData = xDataBase.pegarData(playername);

		if (playerData != "none")
		{
			String [] split = playerData.split(" ");

			// Same three-field record layout as in pegarTempoDaSkillParaUsar; with any other field
			// count canUse stays false.
			if (split.length == 3)
			{
				int playerlevel = Integer.parseInt(split[1]);

				if (split[0].equalsIgnoreCase("arqueiro"))
				{
					switch (skill)
					{
					case 1:
						if (playerlevel >= 6)
						{
							if (timeDiverse >= 25000) canUse = true;
						}
						else if (timeDiverse >= 35000) canUse = true;
						break;

					case 2:
						if (playerlevel >= 7)
						{
							if (timeDiverse >= 15000) canUse = true;
						}
						else if (timeDiverse >= 20000) canUse = true;
						break;

					case 3:
						if (playerlevel >= 8)
						{
							if (timeDiverse >= 15000) canUse = true;
						}
						else if (timeDiverse >= 20000) canUse = true;
						break;
					case 4:
						if (playerlevel >= 9)
						{
							if (timeDiverse >= 30000) canUse = true;
						}
						else if (timeDiverse >= 45000) canUse = true;
						break;
					case 5:
						if (playerlevel >= 10) 
						{ 
							if (timeDiverse >= 25000) canUse = true;
						}
						else if (timeDiverse >= 35000) canUse = true;
						break;
					}
				}

				if (split[0].equalsIgnoreCase("guerreiro")) 
				{
					switch(skill)
					{
					case 1:
						if (playerlevel >= 6)
						{
							if (timeDiverse >= 15000) canUse = true;
						}
						else if (timeDiverse >= 20000) canUse = true;
						break;

					case 2:
						if (playerlevel >= 7)
						{
							if (timeDiverse >= 45000) canUse = true;
						}
						else if (timeDiverse >= 60000) canUse = true;
						break;

					case 3:
						if (playerlevel >= 8)
						{
							if (timeDiverse >= 20000) canUse = true;
						}
						else if (timeDiverse >= 30000) canUse = true;
						break;
					case 4:
						if (playerlevel >= 10)
						{
							// Level 10 again decides guerreiro slot 4 here, matching the
							// remaining-time calculation.
							if (timeDiverse >= 45000) canUse = true;
						}
						else if (timeDiverse >= 60000) canUse = true;
						break;
					case 5:
						if (playerlevel >= 10) 
						{ 
							if (timeDiverse >= 30000) canUse = true; 
						}
						else if (timeDiverse >= 40000) canUse = true;
						break;
					}
				}	

				if (split[0].equalsIgnoreCase("mago")) 
				{
					switch(skill)
					{
					case 1:
						if (playerlevel >= 6)
						{
							if (timeDiverse >= 3000) canUse = true;
						}
						else if (timeDiverse >= 5000) canUse = true;
						break;

					case 2:
						if (playerlevel >= 7)
						{
							if (timeDiverse >= 30000) canUse = true;
						}
						else if (timeDiverse >= 40000) canUse = true;
						break;

					case 3:
						if (playerlevel >= 8)
						{
							if (timeDiverse >= 12000) canUse = true;
						}
						else if (timeDiverse >= 20000) canUse = true;
						break;
					case 4:
						if (playerlevel >= 9)
						{
							if (timeDiverse >= 30000) canUse = true;
						}
						else if (timeDiverse >= 40000) canUse = true;
						break;
					case 5:
						if (playerlevel >= 10)
						{
							if (timeDiverse >= 35000) canUse = true;
						}
						else if (timeDiverse >= 45000) canUse = true;
						break;
					}
				}	

				if (split[0].equalsIgnoreCase("clerigo")) 
				{
					switch(skill)
					{
					case 1:
						if (playerlevel >= 6)
						{
							if (timeDiverse >= 15000) canUse = true;
						}
						else if (timeDiverse >= 20000) canUse = true;
						break;

					case 2:
						if (playerlevel >= 7)
						{
							if (timeDiverse >= 30000) canUse = true;
						}
						else if (timeDiverse >= 45000) canUse = true;
						break;

					case 3:
						if (playerlevel >= 8)
						{
							if (timeDiverse >= 60000) canUse = true;
						}
						else if (timeDiverse >= 90000) canUse = true;
						break;
					case 4:
						if (playerlevel >= 9)
						{
							if (timeDiverse >= 60000) canUse = true;
						}
						else if (timeDiverse >= 90000) canUse = true;
						break;
					case 5:
						if (playerlevel >= 10)
						{
							if (timeDiverse >= 60000) canUse = true; 
						}
						else if (timeDiverse >= 90000) canUse = true;
						break;
					}
				}
			}
		}
		return canUse;
	}

	/**
	 * Sets all five slots to zero, creating the record if it is missing, so every skill passes the
	 * cooldown checks at once.
	 */
	public static void reset(String playername)
	{
		skillDatas.put(playername.toLowerCase(),"0 0 0 0 0");

	}

	/**
	 * Writes each map entry to its own file, which is created if needed and otherwise overwritten;
	 * the key becomes the file name before ".COOLDOWNS".
	 */
	public static void salvarData()
	{
		FileWriter fw;
		Set<String> keys = skillDatas.keySet();

		// Iterates over a snapshot of the keys, and the containsKey check skips entries removed
		// from the map after the snapshot was taken.
		String[] strKeys = keys.toArray(new String[keys.size()]);     

		for (int i = 0 ;i < strKeys.length;i++) {

			if(skillDatas.containsKey(strKeys[i]))
			{
				try
				{
					File dataFile = new File(dataFolder + strKeys[i] + ".COOLDOWNS");
					// createNewFile does nothing if the file already exists, and FileWriter then
					// truncates it, so only the current value remains.
					dataFile.createNewFile();
					fw = new FileWriter(dataFile);
					fw.write(skillDatas.get(strKeys[i]));
					fw.close();
				}
				catch (IOException ex) 
				{
					// A write failure is logged for that player only, and the loop goes on to save
					// the remaining entries.
					ex.printStackTrace();
				}
			}
		}
	}
}
