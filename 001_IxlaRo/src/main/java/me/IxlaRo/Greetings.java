/*
 * Bukkit plugin that answers the Hello and Goodbye commands with messages from its config,
 * replacing {player} with the sender's name and turning & colour codes into chat colours. On
 * enable it writes the bundled default config if none exists.
 */
package me.IxlaRo;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Greetings extends JavaPlugin {

    // Plugin startup logic
    public void onEnable() {
        getLogger().info("Greetings Has Been Enabled!");
        registerConfig(); // Config.
    }

    // Plugin shutdown logic
    public void onDisable() {
        getLogger().info("Greetings Has Been Disabled!");
    }

    // Commands.
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        // Only cast when the sender really is a player (e.g. not the console).
        Player player = sender instanceof Player ? (Player) sender : null;

        // The instanceof check also guarantees player is non-null here, so a console sender skips
        // both branches.
        if (cmd.getName().equalsIgnoreCase("Hello") && sender instanceof Player) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    getConfig().getString("Hello-Message").replace("{player}", player.getName())));
            return true;

        } else if (cmd.getName().equalsIgnoreCase("Goodbye") && sender instanceof Player) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    getConfig().getString("Goodbye-Message").replace("{player}", player.getName())));
            return true;

        }
        // Returning false makes Bukkit show the command's usage text.
        return false;
    }

    // Config.
    private void registerConfig() {
        saveDefaultConfig();
    }
}
