/*
 * Toggles flight for the player who runs /fly; the console or a player without permission only
 * gets a reply.
 */
package me.bralelio.simplyfly;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class FlyCommand implements CommandExecutor{
	
	private String prefix = Main.getInstance().getPrefix();

	public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("fly")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(Main.colorize(prefix + "&cYou must be a player to execute this command."));
				return true;
			}
			
			if (!sender.hasPermission("simplyfly.fly") && !sender.isOp()) {
				sender.sendMessage(Main.colorize(prefix + "&cYou do not have permission to execute this command."));
				return true;
			}
			
			Player p = (Player) sender;
			// Enabling only grants the ability, and the player starts flying themselves. Disabling
			// stops any current flight before revoking it.
			if (!p.getAllowFlight()) {
				p.setAllowFlight(true);
			} else {
				p.setFlying(false);
				p.setAllowFlight(false);
			}
			
		}
		return true;
	}
}
