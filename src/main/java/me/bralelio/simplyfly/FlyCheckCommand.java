/*
 * Handles /flycheck: a sender with simplyfly.check or op names an online player and is told,
 * through messages from config.yml, whether that player may fly. Each reply is the prefix plus a
 * message, with & colour codes translated by Main.colorize.
 */
package me.bralelio.simplyfly;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class FlyCheckCommand implements CommandExecutor{
	
	/**
	 * Read once when the executor is built, so Main must set its prefix first; later changes to
	 * Main's prefix are not seen here.
	 */
	private String prefix = Main.getInstance().getPrefix();

	public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("flycheck")) {
			if (!sender.hasPermission("simplyfly.check") && !sender.isOp()) {
				sender.sendMessage(Main.colorize(prefix + "&cYou do not have permission to execute this command."));
				return true;
			}
			
			//Specify Player
			if (args.length <= 0) {
				sender.sendMessage(Main.colorize(prefix + "&cInvalid Usage: &6/flycheck <player>"));
				return true;
			}
			// Only online players are found; null leads to the check_not_online message.
			Player p = Bukkit.getServer().getPlayer(args[0]);
			if (p == null) {
				sender.sendMessage(Main.colorize(prefix + Main.getInstance().getConfig().getString("check_not_online")));
				return true;
			}
			
			// The reply depends on the target's own simplyfly.fly permission or op status.
			if (!p.hasPermission("simplyfly.fly") && !p.isOp()) {
				sender.sendMessage(Main.colorize(prefix + Main.getInstance().getConfig().getString("check_disallowed")));
				return true;
			}
			sender.sendMessage(Main.colorize(prefix + Main.getInstance().getConfig().getString("check_allowed")));
		}
		// Returning true in every branch keeps Bukkit from printing the command's usage text.
		return true;
	}
}
