package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import Factions.Red.RedTimers;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit; main is the server. */
public final class Bukkit {

    public static final Map<String, PluginCommand> COMMANDS = new HashMap<>();

    public static void main(String[] args) {
        new RedTimers().setEnabled(true);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
            if (line.startsWith("papi ")) {
                getConsoleSender().sendMessage(PlaceholderExpansion.setPlaceholders(null, line.substring(5)));
            } else {
                dispatchCommand(getConsoleSender(), line);
            }
        });
    }

    public static PluginManager getPluginManager() {
        // Reports only PlaceholderAPI as enabled whatever is installed, unlike Bukkit, which asks
        // its loaded plugins.
        return "PlaceholderAPI"::equals;
    }

    public static CommandSender getConsoleSender() {
        return System.out::println;
    }

    public static void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = COMMANDS.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + commandLine);
        } else {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
