package Factions.Red;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Comparator;
import java.util.Optional;

/**
 * Tells when the timers' times come.
 */
public class VapingPenguin {

    private final RedTimers plugin;

    public VapingPenguin(RedTimers plugin) {
        this.plugin = plugin;
    }

    public String getDay() {
        return LocalDateTime.now().getDayOfWeek().name();
    }

    /**
     * True for the 5 seconds (one pass) from the time, so its commands run once.
     */
    public boolean hasTimeReached(String time) {
        int seconds = LocalTime.now().toSecondOfDay() - LocalTime.parse(time).toSecondOfDay();
        return seconds >= 0 && seconds < 5;
    }

    public String[] getNextEvent() {
        // Callers check element 0 for "0", so it must not clash with a timer name.
        return soonest(null).orElse(new String[]{"0"});
    }

    public String[] getTimerTime(String event) {
        // Reordered to {time, day, name} so findDifference can take it as is.
        return soonest(event).map(next -> new String[]{next[1], next[2], next[0]}).orElse(new String[]{"Not Found"});
    }

    public String findDifference(String[] time) {
        int seconds = until(time[0], time[1]);
        // For example, 90061 seconds gives "1d 1h 1m 1s".
        return seconds / 86400 + "d " + seconds / 3600 % 24 + "h " + seconds / 60 % 60 + "m " + seconds % 60 + "s";
    }

    /**
     * {name, time, day} of the soonest time of the enabled timers so named, or marked nextevent.
     */
    private Optional<String[]> soonest(String name) {
        return plugin.getTimers().stream().filter(timerObj -> !timerObj.isDisabled()
                        && (name == null ? timerObj.isNextEvent() : name.equalsIgnoreCase(timerObj.getName())))
                .flatMap(timerObj -> timerObj.getEvents().stream()
                        .map(event -> new String[]{timerObj.getName(), event.getKey(), timerObj.getDay()}))
                .min(Comparator.comparingInt(next -> until(next[1], next[2])));
    }

    /**
     * Seconds until this day and time, or next week's if past.
     */
    private int until(String time, String day) {
        LocalDateTime now = LocalDateTime.now();
        // Days count from Monday as 0. floorMod keeps the result in 0 to 604799: a time equal to
        // now gives 0, and one a second ago gives 604799. An unknown day name or a bad time
        // throws.
        return Math.floorMod((DayOfWeek.valueOf(day.toUpperCase()).ordinal() - now.getDayOfWeek().ordinal()) * 86400
                + LocalTime.parse(time).toSecondOfDay() - now.toLocalTime().toSecondOfDay(), 7 * 86400);
    }
}
