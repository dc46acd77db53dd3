package org.bukkit.command;

/** Stand-in for Bukkit's PluginCommand. */
public class PluginCommand {

    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        // Null until set in this stub. Bukkit falls back to the owning plugin.
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
