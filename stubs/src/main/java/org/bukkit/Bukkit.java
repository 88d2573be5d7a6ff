// Stand-in for the Bukkit API and its server: loads a plugin and runs console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit{
	
	private static final CommandSender console = new CommandSender(true);
	private static Bukkit server;
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Player> online = new HashMap<>();

	public static Bukkit getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Exact match on players who have sent a line, whereas Bukkit's getPlayer also matches a name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return online.get(name);
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		JavaPlugin plugin = JavaPlugin.load(new File(args[0]));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			CommandSender sender = console;
			if (line.startsWith("op ")) {
				server.players.computeIfAbsent(line.substring(3), Player::new).setOp(true);
				continue;
			}
			if (line.matches("\\w+: .*")) {
				String name = line.substring(0, line.indexOf(':'));
				sender = server.players.computeIfAbsent(name, Player::new);
				server.online.put(name, (Player) sender);
				line = line.substring(name.length() + 2);
			}
			String[] words = line.split(" ");
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				// The boolean result is ignored, whereas Bukkit shows the command's usage when
				// onCommand returns false.
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
