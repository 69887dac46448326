package app.media;

/**
 * Receives a boolean state: onToggled for switch-like values, onFlagChanged for flags.
 */
public interface ValueSink {
    void onToggled(boolean value);

    void onFlagChanged(boolean value);
}
