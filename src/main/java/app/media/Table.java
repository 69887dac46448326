package app.media;

import java.util.Collections;
import java.util.Map;

/** The entries a TableBuilder collected, read-only: get gives a key's value, or null. */
public final class Table {
    public final Map entries;

    public Table(Map entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    public final Object get(Object key) {
        return entries.get(key);
    }
}
