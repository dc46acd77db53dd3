package me.clip.placeholderapi.expansion;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.OfflinePlayer;

/** Stand-in for PlaceholderAPI. */
public abstract class PlaceholderExpansion {

    private static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<>();

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public abstract String onRequest(OfflinePlayer player, String params);

    /**
     * Returns nothing in this stub, unlike PlaceholderAPI, where register reports whether it
     * succeeded.
     */
    public void register() {
        EXPANSIONS.put(getIdentifier(), this);
    }

    public static String setPlaceholders(OfflinePlayer player, String text) {
        return Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text).replaceAll(placeholder -> {
            PlaceholderExpansion expansion = EXPANSIONS.get(placeholder.group(1));
            String value = expansion == null ? null : expansion.onRequest(player, placeholder.group(2));
            return Matcher.quoteReplacement(value == null ? placeholder.group() : value);
        });
    }
}
