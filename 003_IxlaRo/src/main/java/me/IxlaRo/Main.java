/*
 * Lets a player set the difficulty of the world they stand in by command, answering with a
 * color-coded message read from the plugin config. Enabling the plugin first writes the default
 * config, which supplies those messages.
 */
package me.IxlaRo;

import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public void onEnable() {
        getLogger().info("Difficulty Has Been Enabled!");
        registerConfig();

        }

    public void onDisable() {
        getLogger().info("Difficulty Has Been Disabled!");
    }







    /**
     * Non-player senders get false, which Bukkit treats as a usage failure. The four checks are
     * independent, each matching the command name case-insensitively. Senders without
     * Difficulty.Change get No-Perm-Message instead, and true is still returned.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;
        World world = player.getWorld();
        if (cmd.getName().equalsIgnoreCase("Peaceful") && sender.hasPermission("Difficulty.Change")) {
            // '&' color codes in the configured text are converted to Minecraft's formatting codes
            // before sending.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  this.getConfig().getString("Peaceful-Set")));
            world.setDifficulty(Difficulty.PEACEFUL);
        }
        if (cmd.getName().equalsIgnoreCase("Easy") && sender.hasPermission("Difficulty.Change")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  this.getConfig().getString("Easy-Set")));
            world.setDifficulty(Difficulty.EASY);
        }

        if (cmd.getName().equalsIgnoreCase("Normal") && sender.hasPermission("Difficulty.Change")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  this.getConfig().getString("Normal-Set")));
            world.setDifficulty(Difficulty.NORMAL);
        }

        if (cmd.getName().equalsIgnoreCase("Hard") && sender.hasPermission("Difficulty.Change")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  this.getConfig().getString("Hard-Set")));
            world.setDifficulty(Difficulty.HARD);
        }

        if (!sender.hasPermission("Difficulty.Change")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  this.getConfig().getString("No-Perm-Message")));
        }
        return true;
    }
    /**
     * saveDefaultConfig copies the bundled config.yml only when none exists yet, so edited
     * settings are kept.
     */
    private void registerConfig() {
        this.saveDefaultConfig();
    }
}
