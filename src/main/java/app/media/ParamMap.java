/*
 * Mutable map of creation parameters. It starts as a copy of another SettingsBase's entries
 * (DefaultConfig.DEFAULT when none is given) and accepts new entries under two key types.
 */
package app.media;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;

public final class ParamMap extends SettingsBase {
    public ParamMap(SettingsBase source) {
        super(4, false);
        ((LinkedHashMap) this.map).putAll((LinkedHashMap) source.map);
    }

    public ParamMap() {
        this(DefaultConfig.DEFAULT);
    }

    /**
     * Putting a key that already exists replaces its value, and LinkedHashMap keeps the key at its
     * original insertion position.
     */
    public final void set(Tagged2 key, Object value) {
        ((LinkedHashMap) this.map).put(key, value);
    }

    public final void put(CreationExtras.Key key, Object value) {
        ((LinkedHashMap) this.map).put(key, value);
    }
}
