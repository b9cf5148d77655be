/*
 * Keeps each player's last used skill number as a string in a static map and saves it as one file
 * per player. Call startup before carregarData, because loading reads the plugin description.
 * Loading takes the first line of each file, keyed by the name before the dot; saving writes each
 * entry to <key>.SKILL.
 */
package me.suck.xLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.PluginDescriptionFile;

public class xSettingsBase {
    
    private static xLevel plugin;
    /**
     * Relative path, so it resolves against the server's working directory.
     */
    private static final String dataFolder = "plugins/xLevel/skillPlayers/";
    public static ConcurrentHashMap<String, String> settingsDatas = new ConcurrentHashMap<String, String>();

    public static void startup(xLevel plugin) {
        xSettingsBase.plugin = plugin;
    }

    public static void inicializar() {
        File folder = new File(dataFolder);
        if (! folder.exists()){ folder.mkdirs(); }
    }

    /**
     * Seeds "0" only when the lowercased name is absent, so existing data is kept.
     */
    public static void novoPlayer(String playername) {
        if (!settingsDatas.containsKey(playername.toLowerCase())) {
        	settingsDatas.put(playername.toLowerCase(), "0");
        }
    }
    
    /**
     * Looks up the name exactly as given, with no lowercasing, and returns "none" when absent.
     */
    public static String pegarData(String playername) {
        if(settingsDatas.containsKey(playername)) {
            return settingsDatas.get(playername);
        }
        return "none";
    }

    /**
     * Stores under the key as given; the other lowercasing methods match it only if callers pass
     * lowercase names.
     */
    public static void setarData(String playername, String playerDataSet) {
    	settingsDatas.put(playername, playerDataSet);
    }

    public static void reset(String playername) {
        settingsDatas.put(playername.toLowerCase(), "0");
    }
    
    /**
     * The name needs an entry holding an integer; with no entry, parseInt receives null and throws
     * NumberFormatException.
     */
    public static int pegarSkillUsada(String playername) {
    	int skillUsada = 0;
    	skillUsada = Integer.parseInt(settingsDatas.get(playername.toLowerCase()));
        return skillUsada;
    }
    
    public static void setarSkillUsada(String playername, int usedSkill) {
    	setarData(playername,Integer.toString(usedSkill));

    }
    
    public static void carregarData() {
        File folder = new File(dataFolder);
        // listFiles returns null unless the folder exists, which inicializar ensures.
        File[] fileList = folder.listFiles();
        PluginDescriptionFile pdfFile = plugin.getDescription();
        System.out.println("["+pdfFile.getName()+"] versao ["+pdfFile.getVersion()+"] carregando ultimas skills usadas...");
        int entries = 0;
        for(int i = 0 ; i < fileList.length ; i++) {
            String fileName = fileList[i].getName();
            String[] split = fileName.split("\\.");
            // Skips names with other than exactly one dot; e.g. "steve.skill" gives key "steve",
            // while "a.b.skill" is ignored.
            if(split.length != 2) { continue; } 
            if(fileName.endsWith(".skill") || fileName.endsWith(".SKILL")) {
                try {
                    Scanner scan = new Scanner(fileList[i]);
                    String playerData = "none";
                    
                    if(scan.hasNextLine()) {
                        playerData = scan.nextLine();
                    }
                    scan.close();
                    // A file holding "none" in any case, or an empty file, adds no entry.
                    if(!playerData.equalsIgnoreCase("none")) {
                    	settingsDatas.put(split[0], playerData);
                        entries+=1;
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        System.out.println("["+pdfFile.getName()+"] versao ["+pdfFile.getVersion()+"] carregado "+entries+" configuracoes entraram!");
    }

    /**
     * Iterates over a snapshot of the keys, and containsKey skips any key removed meanwhile. Each
     * file is created if missing and overwritten with the single value.
     */
    public static void salvarData() {
        Set<String> keys = settingsDatas.keySet();
        String[] strKeys = keys.toArray(new String[keys.size()]);
        for(int i = 0 ; i < strKeys.length ; i++) {
            if (settingsDatas.containsKey(strKeys[i])) { 
                try {
                    File dataFile = new File(dataFolder + strKeys[i] + ".SKILL");
                    dataFile.createNewFile();
                    FileWriter fw = new FileWriter(dataFile);
                    fw.write(settingsDatas.get(strKeys[i]));
                    fw.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
