/*
 * Answers the redtimers placeholders by asking VapingPenguin. timeuntil_<name> gives the countdown
 * to that timer's soonest time. nextevent gives the name of the soonest enabled timer marked
 * nextevent, and nextevent_time gives its countdown. Any other parameter returns null.
 */
package Factions.Red;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.OfflinePlayer;

/**
 * The %redtimers_...% placeholders.
 */
public class TimePlaceholder extends PlaceholderExpansion {

    private final VapingPenguin vapingPenguin;

    public TimePlaceholder(RedTimers plugin, VapingPenguin vapingPenguin) {
        this.vapingPenguin = vapingPenguin;
    }

    @Override
    public String getIdentifier() {
        return "redtimers";
    }

    @Override
    public String getAuthor() {
        return "Factions.Red";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String onRequest(OfflinePlayer player, String params) {
        if (params.startsWith("timeuntil_")) {
            // Ten characters is the length of timeuntil_, so the rest is the timer name. The array
            // comes back as {time, day, name}, and findDifference reads only its first two
            // entries.
            String[] time = vapingPenguin.getTimerTime(params.substring(10));
            return time[0].equalsIgnoreCase("Not Found") ? "" : vapingPenguin.findDifference(time);
        }
        if (!params.equals("nextevent") && !params.equals("nextevent_time")) return null;
        String[] nextEvent = vapingPenguin.getNextEvent();
        // getNextEvent returns {"0"} when no enabled timer is marked nextevent, so both
        // placeholders go blank.
        if (nextEvent[0].equalsIgnoreCase("0")) return "";
        // nextEvent is {name, time, day}, so its time and day are repacked in the order
        // findDifference expects.
        return params.equals("nextevent") ? nextEvent[0]
                : vapingPenguin.findDifference(new String[]{nextEvent[1], nextEvent[2]});
    }
}
