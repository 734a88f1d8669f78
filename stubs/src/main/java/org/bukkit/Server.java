// Stand-in for a Minecraft server, not the real one: it runs the plug-ins for the input lines "WHO TEXT".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Server {
    public final PrintWriter out;
    private final File pluginsFolder;
    private final World world = new World("world");
    private final CommandSender console = new CommandSender("console", true);
    private final Map<String, Player> players = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();

    public Server(File folder, Writer out) {
        this.pluginsFolder = new File(folder, "plugins");
        this.out = new PrintWriter(out, true);
        // Each new Server replaces the static one, which Bukkit's setServer refuses once set.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        Arrays.sort(jars);
        Writer out = new OutputStreamWriter(System.out, StandardCharsets.UTF_8);
        new Server(new File("."), out).run(new InputStreamReader(System.in, StandardCharsets.UTF_8), jars);
    }

    public void run(Reader input, File... files) throws Exception {
        for (File file : files) {
            plugins.add(JavaPlugin.load(file, pluginsFolder));
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onEnable();
        }
        BufferedReader lines = new BufferedReader(input);
        for (String line; (line = lines.readLine()) != null; ) {
            try {
                if (!line.isBlank()) {
                    handle(line.trim().split("\\s+"));
                }
            } catch (Exception e) {
                out.println("[SEVERE] " + line + ": " + e);
            }
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The holder is ignored, whereas Bukkit makes it the inventory's holder.
     */
    public Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    private void handle(String[] words) throws ReflectiveOperationException {
        CommandSender sender = words[0].equals("console") ? console : player(words[0]);
        if (words[1].startsWith("/")) {
            dispatch(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            return;
        }
        Player player = (Player) sender;
        switch (words[1]) {
            case "click" -> click(player, Integer.parseInt(words[2]));
            case "fire" -> player.setFireTicks(Integer.parseInt(words[2]));
            case "look" -> look(player);
            default -> throw new IllegalArgumentException("unknown input");
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, world));
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        // Only op is built in here, where a real server also has its vanilla commands.
        if (label.equalsIgnoreCase("op") && args.length == 1 && sender.hasPermission("minecraft.command.op")) {
            player(args[0]).setOp(true);
            sender.sendMessage("Made " + args[0] + " a server operator");
            return;
        }
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(label);
            if (command != null) {
                try {
                    if (!plugin.onCommand(sender, command, label, args)) {
                        sender.sendMessage(command.getUsage().replace("<command>", label));
                    }
                } catch (Throwable e) {
                    sender.sendMessage("An internal error occurred while attempting to perform this command");
                }
                return;
            }
        }
        sender.sendMessage("Unknown command");
    }

    // A raw slot at or past the open inventory's size is in the player's own inventory, empty here.
    private void click(Player player, int slot) throws ReflectiveOperationException {
        Inventory inventory = player.getOpenInventory();
        if (inventory != null) {
            ItemStack item = slot >= 0 && slot < inventory.getSize() ? inventory.getItem(slot) : null;
            InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, item);
            pluginManager.callEvent(event);
            // An uncancelled click on an item simply empties its slot, whereas a real click's
            // result depends on the click type and the cursor.
            if (!event.isCancelled() && item != null) {
                inventory.setItem(slot, null);
            }
        }
    }

    private void look(Player player) {
        String who = "look " + player.getName() + ": ";
        World world = player.getWorld();
        out.println(who + "world=" + world.getName() + " difficulty=" + world.getDifficulty()
                + " fireTicks=" + player.getFireTicks());
        for (PotionEffect effect : player.getActivePotionEffects()) {
            out.println(who + "effect=" + effect.getType() + " amplifier=" + effect.getAmplifier() + " duration=" + effect.getDuration());
        }
        Inventory inventory = player.getOpenInventory();
        if (inventory != null) {
            out.println(who + "open=" + inventory.getTitle());
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                if (inventory.getItem(slot) != null) {
                    out.println(who + "slot " + slot + "=" + inventory.getItem(slot).getItemMeta().getDisplayName());
                }
            }
        }
    }
}
