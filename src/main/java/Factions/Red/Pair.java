package Factions.Red;

/**
 * A key with its value, such as a time with its commands.
 */
public record Pair<K, V>(@NamedArg("key") K key, @NamedArg("value") V value) {

    /**
     * Get-style accessors, same as key() and value().
     */
    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
