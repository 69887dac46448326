/*
 * Maps each ConfigKey to its current value, seeded from ConfigKeys.ALL; getConfig falls back to
 * the key's default when the map holds null or no entry.
 */
package app.media;

import java.util.HashMap;

/** The current ad settings; each starts at its key's default. */
public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    public final HashMap values = new HashMap();

    public ConfigStore() {
        for (ConfigKey key : ConfigKeys.ALL) {
            values.put(key, key.defaultValue);
        }
    }

    public final Object getConfig(ConfigKey key) {
        Object value = values.get(key);
        return value != null ? value : key.defaultValue;
    }
}
