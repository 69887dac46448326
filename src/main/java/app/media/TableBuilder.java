package app.media;

import java.util.HashMap;

/**
 * Collects key/value entries into a Table. Built from a name and a default value it describes one
 * setting (kind 13); built from a key schedule it holds the schedule as the program reader's
 * decoding state.
 */
public final class TableBuilder {
    public final int kind;
    public final HashMap entries;
    public final String name;
    public final Object defaultValue;
    public final KeySchedule schedule;

    public TableBuilder(int flags, int expectedSize) {
        this.kind = flags;
        this.entries = new HashMap(expectedSize);
        this.name = null;
        this.defaultValue = null;
        this.schedule = null;
    }

    public TableBuilder(byte flags, int expectedSize) {
        this((int) flags, expectedSize);
    }

    public TableBuilder(KeySchedule schedule) {
        this.kind = 14;
        this.entries = new HashMap();
        this.name = null;
        this.defaultValue = null;
        this.schedule = schedule;
    }

    public TableBuilder(String name, Object defaultValue, int flags, int kind) {
        this.kind = kind;
        this.entries = new HashMap();
        this.name = name;
        this.defaultValue = defaultValue;
        this.schedule = null;
    }

    public final TableBuilder put(Object key, Object value) {
        this.entries.put(key, value);
        return this;
    }

    public final Table buildDefault() {
        return build(false);
    }

    /** The entries put so far; a later put for a key has replaced the earlier value. */
    public final Table build(boolean strict) {
        return new Table(new HashMap(this.entries));
    }
}
