/*
 * Creates a TimePlaceholder from the plugin and helper and registers it.
 */
package Factions.Red;

public class Support {

    public void tryPlaceholders(RedTimers plugin, VapingPenguin vapingPenguin) {
        final TimePlaceholder timePlaceholder = new TimePlaceholder(plugin, vapingPenguin);
        timePlaceholder.register();
    }

}
