/*
 * Runs a Bukkit plugin that copies its default config on enable and answers commands with
 * configured messages: a permitted sender of "Ext" gets the extinguished message and, if a player,
 * stops burning, while any unpermitted sender gets the no-permission message.
 */
package me.IxlaRo;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	
	@Override
	public void onEnable() {
		getLogger().info("TimeChanger Has Been Enabled!");
		// Writes the bundled config only when none exists, so both message keys can be read later.
		registerConfig();
	}
	@Override
	public void onDisable() {
		getLogger().info("TimeChanger Has Been Disabled!");
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		// The console is not a player and has no fire to put out
		Player player = sender instanceof Player ? (Player) sender : null;	
		if(cmd.getName().equalsIgnoreCase("Ext") && sender.hasPermission("Extinguish.Use")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Extinguished-Message")));
			if (player != null) {
				player.setFireTicks(0);
			}
		}
		// Checked apart from the command name, so it answers any command this plugin receives.
		if (!sender.hasPermission("Extinguish.Use")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("No-Perm-Message")));
		}
		return true;
	}
	
	private void registerConfig() {
		this.saveDefaultConfig();
	}

}
