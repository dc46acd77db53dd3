package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public final class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Unlike Bukkit, leaves the code letter's case unchanged.
        return textToTranslate.replaceAll(altColorChar + "(?=[0-9A-FK-ORXa-fk-orx])", "\u00a7");
    }
}
