package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's BukkitRunnable, a tick being 50 ms. */
public abstract class BukkitRunnable extends TimerTask {

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        // Runs on its own thread, not Bukkit's main thread.
        new Timer().scheduleAtFixedRate(this, delay * 50, period * 50);
    }
}
