package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {

    private static final ConfigurationSection DESCRIPTION =
            new ConfigurationSection(new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml")));

    private ConfigurationSection config;
    private boolean enabled;

    public abstract void onEnable();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            // Disabling never calls onDisable in this stub, unlike Bukkit.
            onEnable();
        }
    }

    public void saveDefaultConfig() {
        Path configFile = Path.of("plugins", DESCRIPTION.getString("name"), "config.yml");
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), configFile);
            }
            config = new ConfigurationSection(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public ConfigurationSection getConfig() {
        // Null until saveDefaultConfig runs, unlike Bukkit, which loads the file on first call.
        return config;
    }

    public PluginCommand getCommand(String name) {
        return DESCRIPTION.getConfigurationSection("commands." + name) == null ? null
                : Bukkit.COMMANDS.computeIfAbsent(name, key -> new PluginCommand());
    }
}
