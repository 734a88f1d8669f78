// Stand-in for the Bukkit API: a plug-in's base class, and its loading.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    // Set by load() before the main class is constructed: a plug-in works inside its constructor.
    private static Map<String, Object> nextDescription;
    private static URLClassLoader nextLoader;
    private static File nextPluginsFolder;

    private final Map<String, Object> description = nextDescription;
    private final URLClassLoader loader = nextLoader;
    private final String name = (String) description.get("name");
    private final File dataFolder = new File(nextPluginsFolder, name);
    private final File configFile = new File(dataFolder, "config.yml");
    private final Logger logger = new Logger(name, null) {
        @Override
        public void log(LogRecord record) {
            Bukkit.getServer().out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
        }
    };
    private FileConfiguration config;

    // A jar, or a folder of classes, with a plugin.yml; its data folder is pluginsFolder/NAME.
    public static JavaPlugin load(File file, File pluginsFolder) throws Exception {
        nextLoader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        nextDescription = read(nextLoader.findResource("plugin.yml"));
        nextPluginsFolder = pluginsFolder;
        String main = (String) nextDescription.get("main");
        return (JavaPlugin) nextLoader.loadClass(main).getDeclaredConstructor().newInstance();
    }

    private static Map<String, Object> read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new Yaml().load(in);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    // The command of this plug-in's plugin.yml that the label names, in any case, or null.
    @SuppressWarnings("unchecked")
    public Command getCommand(String label) {
        for (var command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()) {
            if (command.getKey().equalsIgnoreCase(label)) {
                return new Command(command.getKey(), command.getValue().get("usage"));
            }
        }
        return null;
    }

    public Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // A key missing from the data folder's file falls back to the plug-in's bundled file.
            try {
                Map<String, Object> values = new HashMap<>(read(loader.findResource("config.yml")));
                if (configFile.exists()) {
                    values.putAll(read(configFile.toURI().toURL()));
                }
                config = new FileConfiguration(values);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            dataFolder.mkdirs();
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
