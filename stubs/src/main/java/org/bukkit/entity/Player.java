// Stand-in for the Bukkit API: a player, whose messages and flight print.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender{
	
	private final String name;
	private boolean allowFlight;

	public Player(String name) {
		super(false);
		this.name = name;
	}

	public void sendMessage(String message) {
		super.sendMessage("[" + name + "] " + message);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		System.out.println(name + " may fly: " + allowFlight);
	}

	/**
	 * Only prints and keeps no flight state, unlike a real player.
	 */
	public void setFlying(boolean flying) {
		System.out.println(name + " is flying: " + flying);
	}
}
