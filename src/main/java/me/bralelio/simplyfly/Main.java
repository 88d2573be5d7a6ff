/*
 * Plugin entry point: on enable it stores itself as the static instance, makes sure config.yml
 * exists, reads the prefix, then registers both command executors. The executors read the instance
 * and prefix when they are built, so this order in onEnable matters; getInstance returns null
 * before onEnable runs.
 */
package me.bralelio.simplyfly;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	private static Main instance;
	private String prefix;
	

	/**
	 * Turns & codes such as &c into Minecraft colour codes for every message.
	 */
	public static String colorize(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
		
	public final String getPrefix() {
		return this.prefix;
	}

	public void onEnable() {
		instance = this;
		checkConfig();
		
		prefix = getConfig().getString("prefix");
		
		getCommand("fly").setExecutor(new FlyCommand());
		getCommand("flycheck").setExecutor(new FlyCheckCommand());
		
		Bukkit.getConsoleSender().sendMessage(colorize(prefix + "&aSimplyFly v" + getDescription().getVersion() + " by ExampleDev has been successfully enabled!"));
	}
	
	public static Main getInstance() {
		return instance;
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(colorize(prefix + "&cSimplyFly v" + getDescription().getVersion() + " by ExampleDev has been successfully disabled!"));
	}
	
	//Creates the config if it is missing
	private void checkConfig() {
		try {
			if (!getDataFolder().exists()) {
				getDataFolder().mkdirs();
			}
			File file = new File(getDataFolder(), "config.yml");
		    if (!file.exists()) {
		    	Bukkit.getConsoleSender().sendMessage(colorize("&bSimplyFly's configuration file could not be found, creating!"));
            	// Copies the config.yml bundled in the plugin jar into the data folder.
            	saveDefaultConfig();
		    } else {
		    	Bukkit.getConsoleSender().sendMessage(colorize("&bSimplyFly's configuration file has been found, loading!"));
		    }
		}
		catch (Exception e) {
			// Errors are only logged; onEnable carries on and reads the prefix anyway.
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage(colorize("&4An error has occured: &c" + "CONFIG ERROR- FAILED TO LOAD/CREATE CONFIG."));
		}
	}
}
