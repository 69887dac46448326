package app.media;

import java.util.LinkedHashMap;

/**
 * Base of the settings maps: map keeps the entries in insertion order.
 */
public abstract class SettingsBase {
    public final LinkedHashMap map = new LinkedHashMap();
    public final int kind;

    public SettingsBase(int kind, boolean observable) {
        this.kind = kind;
    }

    public SettingsBase(int kind) {
        this.kind = kind;
    }

    public SettingsBase(SettingsOwner owner) {
        this.kind = 0;
    }
}
