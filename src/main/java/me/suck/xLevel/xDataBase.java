/*
 * Keeps each player's record as a single-line string in a shared concurrent map, loads those
 * records from one file per player at startup and writes them back on save. The save also triggers
 * the settings, skills and config saves, so one call persists everything. The plugin reference
 * from startup must be set before loading or saving, because both read its description for their
 * console lines. mensagemUpLevel is separate: it tells a player which skill a level unlocks.
 */
package me.suck.xLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class xDataBase {
	/**
	 * Set by startup; salvarData and carregarData call getDescription on it, so startup has to run
	 * first.
	 */
	private static xLevel plugin;
	/**
	 * A relative path, resolved against the server process's working directory.
	 */
	private static final String dataFolder = "plugins/xLevel/dataPlayers/";
	/**
	 * novoPlayer and reset lowercase the key, but pegarData and setarData use the name as given,
	 * so their callers must pass the same case.
	 */
	public static ConcurrentHashMap<String, String> playerDatas = new ConcurrentHashMap<String, String>();

	public static void startup(xLevel plugin) {
		xDataBase.plugin = plugin;
	}

	public static void inicializar() {
		File folder = new File(dataFolder);
		if (!folder.exists())
			folder.mkdirs();
	}

	/**
	 * Adds the default record only when absent, so an existing record is never overwritten.
	 */
	public static void novoPlayer(String playername) {
		if (!playerDatas.containsKey(playername.toLowerCase()))
			playerDatas.put(playername.toLowerCase(), "SemClasse 0 0");
	}

	/**
	 * Unknown names yield "none", the same marker carregarData treats as an empty file.
	 */
	public static String pegarData(String playername) {
		if (playerDatas.containsKey(playername))
			return playerDatas.get(playername);
		return "none";
	}

	public static void setarData(String playername, String playerDataSet) {
		playerDatas.put(playername, playerDataSet);
	}

	/**
	 * Unlike novoPlayer, this overwrites unconditionally.
	 */
	public static void reset(String playername) {
		playerDatas.put(playername.toLowerCase(), "SemClasse 0 0");
	}

	public static void salvarData() {
		Set<String> keys = playerDatas.keySet();
		// Iterates over a snapshot array; the containsKey check skips keys removed since the
		// snapshot.
		String[] strKeys = keys.toArray(new String[keys.size()]);
		int entries = 0;
		for (int i = 0; i < strKeys.length; i++)
			if (playerDatas.containsKey(strKeys[i]))
				try {
					File dataFile = new File(dataFolder + strKeys[i] + ".PLAYERDATA");
					dataFile.createNewFile();
					// FileWriter truncates the file, so the record replaces the old contents and
					// is written without a trailing newline.
					FileWriter fw = new FileWriter(dataFile);
					fw.write(playerDatas.get(strKeys[i]));
					fw.close();
					entries++;
				} catch (IOException ex) {
					ex.printStackTrace();
				}
		xSettingsBase.salvarData();
		xSkillsBase.salvarData();
		xConfigBase.salvarBase();
		PluginDescriptionFile pdfFile = plugin.getDescription();
		System.out.println("[" + pdfFile.getName() + "] versao [" + pdfFile.getVersion() + "] " + entries + " players salvos!");
	}

	public static void carregarData() {
		File folder = new File(dataFolder);
		File[] fileList = folder.listFiles();
		PluginDescriptionFile pdfFile = plugin.getDescription();
		System.out.println("[" + pdfFile.getName() + "] versao [" + pdfFile.getVersion() + "] players sendo carregados...");
		int entries = 0;
		for (int i = 0; i < fileList.length; i++) {
			String fileName = fileList[i].getName();
			// For "steve.PLAYERDATA" this gives ["steve", "PLAYERDATA"] and the key "steve"; names
			// with extra dots give more parts and are skipped.
			String[] split = fileName.split("\\.");
			if (split.length == 2)
				if (fileName.endsWith(".playerdata") || fileName.endsWith(".PLAYERDATA"))
					try {
						Scanner scan = new Scanner(fileList[i]);
						String playerData = "none";
						// Only the first line is read; an empty file leaves "none" and is not
						// loaded.
						if (scan.hasNextLine())
							playerData = scan.nextLine();
						scan.close();
						if (!playerData.equalsIgnoreCase("none")) {
							playerDatas.put(split[0], playerData);
							entries++;
						}
					} catch (IOException ex) {
						ex.printStackTrace();
					}
		}
		System.out.println("[" + pdfFile.getName() + "] versao [" + pdfFile.getVersion() + "] carregado " + entries + " players!");
	}

	public static void mensagemUpLevel(Player player, int Level, String classe) {
		String skill2 = xSkillsBase.pegarNomeDaSkill(classe, 2);
		String skill3 = xSkillsBase.pegarNomeDaSkill(classe, 3);
		String skill4 = xSkillsBase.pegarNomeDaSkill(classe, 4);
		String skill5 = xSkillsBase.pegarNomeDaSkill(classe, 5);
		// Levels 5, 10, 15 and 20 map to skills 2 to 5, so level 10 names skill 3; any other level
		// sends nothing.
		switch (Level) {
		case 5:
			player.sendMessage(ChatColor.GRAY + " Parabens voce liberou uma nova skill: " + ChatColor.DARK_RED
					+ skill2 + ChatColor.GRAY + " !");
			break;
		case 10:
			player.sendMessage(ChatColor.GRAY + " Parabens voce liberou uma nova skill: " + ChatColor.DARK_RED
					+ skill3 + ChatColor.GRAY + " !");
			break;
		case 15:
			player.sendMessage(ChatColor.GRAY + " Parabens voce liberou uma nova skill: " + ChatColor.DARK_RED
					+ skill4 + ChatColor.GRAY + " !");
			break;
		case 20:
			player.sendMessage(ChatColor.GRAY + " Parabens voce liberou uma nova skill: " + ChatColor.DARK_RED
					+ skill5 + ChatColor.GRAY + " !");
			break;
		}
	}
}
