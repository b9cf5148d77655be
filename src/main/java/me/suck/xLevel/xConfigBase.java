/*
 * Keeps two server settings in static strings, the global exp value and a 0/1 starter-kit flag,
 * and stores them as one line "exp flag" in plugins/xLevel/xConfigBase/config.config. inicializar
 * creates the folder and writes the defaults when the folder is missing or empty, and carregarBase
 * reads the values back. Every setter except colocarPodeKit rewrites the file at once.
 */
package me.suck.xLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

public class xConfigBase 
{

	private static final String dataFolder = "plugins/xLevel/xConfigBase/";
	private static String exp = "1";
	private static String podeKit = "0";
	
	public static void inicializar()
	{
		File pastaBase = new File(dataFolder);

		// The defaults "1 0" are written when the folder is first created or holds no file.
		if (!pastaBase.exists() || pastaBase.list().length == 0) 
		{
			pastaBase.mkdirs();
			salvarBase();
		}
	}
	
	public static int pegarExp()
	{
		return Integer.parseInt(exp);
	}
	
	public static void setarExp(String experiencia)
	{
		// A stored "0" is replaced by "1", so the global exp is never zero; other strings are kept
		// as given.
		if (experiencia.equals("0")) exp = "1";
		else exp = experiencia;
		salvarBase();
	}
	
	public static int pegarPodeKit()
	{
		return Integer.parseInt(podeKit);
	}
	
	public static void colocarPodeKit(String podekit)
	{
		podeKit = podekit;
	}
	
	public static void setarPodeKit()
	{
		if (podeKit.equals("0"))
		{
			podeKit = "1";
		}
		else if (podeKit.equals("1"))
		{
			podeKit = "0";
		}
		salvarBase();
	}
	
	public static void salvarBase()
	{
		File dataFile = new File(dataFolder + "config" + ".config");
		FileWriter fw;

		try 
		{
			if (!dataFile.exists()) 
			{
				dataFile.createNewFile();
				fw = new FileWriter(dataFile);
				fw.write(exp + " " + podeKit);
				fw.close();	
			} 
			else 
			{
				dataFile.delete();
				dataFile.createNewFile();
				fw = new FileWriter(dataFile);
				fw.write(exp + " " + podeKit);
				fw.close();
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		System.out.println("[xLevel] Config salva!!");
	}
	
	public static void carregarBase()
	{
		File folder = new File(dataFolder);
		File[] fileList = folder.listFiles();
		
		try 
		{
			Scanner scan = new Scanner(fileList[0]);
			String experiencia = "1";
			String podeKit = "0";
			String linha = " ";
			
			if (scan.hasNextLine())
			{
				linha = scan.nextLine();
			}
			
			String [] split = linha.split(" ");
			
			experiencia = split[0];
			podeKit = split[1];
					
			// The flag is set in memory first so that the save inside setarExp writes both loaded
			// values; in the other order the file would keep the old flag until the next save.
			colocarPodeKit(podeKit);
			setarExp(experiencia);
			
			scan.close();
		} catch (IOException ex) 
		{
			ex.printStackTrace();
		}
		System.out.println("[xLevel] Exp carregada em " + exp + " !");
		if (pegarPodeKit() == 1)
		{
			System.out.println("[xLevel] Kit ao escolher classe HABILITADO!");
		}
	}
}
