package org.bukkit.plugin;

/** Stand-in for Bukkit's PluginManager. */
public interface PluginManager {

    boolean isPluginEnabled(String name);
}
