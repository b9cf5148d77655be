/*
 * Plugin entry point. onEnable registers both command names with one executor type and prepares
 * each data store in order: startup, then inicializar, then carregarData, so the plugin reference
 * and folders exist before reading. The listener is registered last, after data is loaded.
 * onDisable saves the stores.
 */
package me.suck.xLevel;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class xLevel extends JavaPlugin {
	public final xEventos event = new xEventos();
	/**
	 * Null until onEnable runs.
	 */
	private static xLevel instance;

	public static xLevel get() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		getCommand("xl").setExecutor(new xComandoExecuter(this));
		getCommand("xlevel").setExecutor(new xComandoExecuter(this));
		xEventos.xlevel = this;
		xDataBase.startup(this);
		xDataBase.inicializar();
		xDataBase.carregarData();
		xSettingsBase.startup(this);
		xSettingsBase.inicializar();
		xSettingsBase.carregarData();
		xSkillsBase.startup(this);
		xSkillsBase.inicializar();
		xSkillsBase.carregarData();
		xConfigBase.inicializar();
		xConfigBase.carregarBase();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(event, this);
		getLogger().info("xLevel esta pronto!");
	}

	@Override
	public void onDisable() {
		xDataBase.salvarData();
		xSettingsBase.salvarData();
		xSkillsBase.salvarData();
	}
}
