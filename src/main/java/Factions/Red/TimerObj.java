/*
 * Holds one configured event: its name, its weekday, two flags and a list of pairs, each pairing a
 * time string with the console commands to run. RedTimers builds these objects from the config and
 * calls checkTimer on each one every 100 ticks. On the matching day, checkTimer asks the helper
 * whether each time has been reached.
 */
package Factions.Red;

import java.util.List;

import org.bukkit.Bukkit;

public class TimerObj {

    private boolean nextEvent, disabled;

    private List<Pair<String, List<String>>> events;

    private String day, name;

    public TimerObj(String name, String day, boolean nextEvent, boolean disabled, List<Pair<String, List<String>>> events) {
        this.nextEvent = nextEvent;
        this.disabled = disabled;
        this.day = day;
        this.events = events;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDay() {
        return day;
    }

    public boolean isNextEvent() {
        return nextEvent;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public List<Pair<String, List<String>>> getEvents() {
        return events;
    }

    public void checkTimer() {
        // A disabled timer, or one whose day differs (ignoring case) from the helper's current
        // day, runs nothing.
        if (disabled || !RedTimers.getInst().getVapingPenguin().getDay().equalsIgnoreCase(this.day)) return;


        for (Pair<String, List<String>> event : events) {
            String time = event.getKey();
            List<String> commands = event.getValue();

            // Each pair is tested on its own, so two reached times both dispatch their commands in
            // the same pass, in list order.
            if (RedTimers.getInst().getVapingPenguin().hasTimeReached(time)) {
                for (String command : commands) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                }
            }
        }
    }
}
