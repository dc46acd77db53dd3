/*
 * Runs the plugin. On enable it stores the static instance, builds the helper, writes the default
 * config and loads one timer object per event section of each weekday. A repeating task then
 * checks every loaded timer, two commands report event times through the helper, and placeholders
 * are registered when PlaceholderAPI is enabled. The setup order matters, because the timers reach
 * the helper through the static instance.
 */
package Factions.Red;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class RedTimers extends JavaPlugin {

    private VapingPenguin vapingPenguin;
    private List<TimerObj> timerObjs;
    private static RedTimers inst;

    public List<TimerObj> getTimers() {
        return timerObjs;
    }

    public VapingPenguin getVapingPenguin() {
        return vapingPenguin;
    }

    public static RedTimers getInst() {
        return inst;
    }

    @Override
    public void onEnable() {
        // This must be assigned before the repeating task starts, because TimerObj.checkTimer
        // reads the helper through getInst().
        inst = this;
        vapingPenguin = new VapingPenguin(inst);
        // The default config is written before loading so that the day sections and message keys
        // exist on a first run.
        saveDefaultConfig();
        loadTimeObj();

        // Check all timers every 100 ticks.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Once the plugin is disabled, a pass of the task checks nothing; the first run
                // also waits the same 100 ticks as the period.
                if(isEnabled()) {
                    for (TimerObj timerObj : timerObjs) {
                        timerObj.checkTimer();
                    }
                }
            }
        }.runTaskTimer(this, 100, 100);

        getCommand("nextevent").setExecutor((commandSender, command, label, args) -> {
            String[] nextEvent = vapingPenguin.getNextEvent();

            // A first element of "0" means no event is planned; otherwise the second and third
            // elements are passed to findDifference as time, then day.
            if (!nextEvent[0].equalsIgnoreCase("0")) {
                String time = nextEvent[1];
                String day = nextEvent[2];
                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        getConfig().getString("nextevent.planned").replace("%nextevent%",
                                nextEvent[0]).replace("%time%", vapingPenguin.findDifference(new String[]{time, day}))));

            } else {
                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        getConfig().getString("nextevent.unplanned")));
            }

            // Returning false leads Bukkit to send the command's usage text from plugin.yml, if
            // one is defined.
            return false;
        });

        getCommand("timeuntil").setExecutor((commandSender, command, label, args) -> {
            // With zero or more than one argument, nothing is sent.
            if (args.length == 1) {
                String[] time = vapingPenguin.getTimerTime(args[0]);

                // A first element of "Not Found" marks an unknown event; otherwise the whole array
                // goes to findDifference and its third element fills %name%.
                if (time[0].equalsIgnoreCase("Not Found")) {
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            getConfig().getString("timeuntil.not-found")
                                    .replace("%event%", args[0])));
                } else {
                    String difference = vapingPenguin.findDifference(time);
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            getConfig().getString("timeuntil.found").replace("%name%", time[2])
                                    .replace("%event%", args[0]).replace("%time%", difference)));

                }

            }
            return false;
        });

        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            new Support().tryPlaceholders(this, vapingPenguin);
        }
    }

    private void loadTimeObj() {
        timerObjs = new ArrayList<>();

        // Looping over the weekdays in a fixed order groups the list by day, Monday to Sunday,
        // whatever the order in the config; any other top-level key, such as the message sections,
        // is never read here.
        String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

        for (String day : days) {
            for (String key : getConfig().getKeys(false)) {
                // Keys are matched ignoring case, so both "monday" and "MONDAY" load as Monday.
                if (key.equalsIgnoreCase(day)) {
                    ConfigurationSection section = getConfig().getConfigurationSection(key);

                    // Each child of a day section is one event, and it needs a "times" subsection
                    // that maps a time string to a list of commands.
                    for (String eventKey : section.getKeys(false)) {
                        ConfigurationSection event = section.getConfigurationSection(eventKey);

                        String name = event.getString("name");
                        boolean nextEvent = event.getBoolean("nextevent");
                        boolean disabled = event.getBoolean("disabled");
                        List<Pair<String, List<String>>> timesList = new ArrayList<>();

                        ConfigurationSection times = event.getConfigurationSection("times");

                        for (String timesKey : times.getKeys(false)) {
                            timesList.add(new Pair<>(timesKey, times.getStringList(timesKey)));
                        }

                        // The day stored is the spelling from the array, not the key as written in
                        // the config.
                        timerObjs.add(new TimerObj(name, day, nextEvent, disabled, timesList));
                    }
                }
            }
        }
    }

}
