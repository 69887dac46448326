package app.media;

/**
 * A named string setting with its default value; source and minimum version say where it is read
 * from.
 */
public final class StringFlag {
    public final String key;
    public final String defaultValue;
    public final int source;
    public final int minVersion;

    public StringFlag(String key, String defaultValue, int source, int minVersion) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = source;
        this.minVersion = minVersion;
    }
}
