package app.media;

import java.util.WeakHashMap;

/**
 * A shared per-process holder made once (shared); capacity sizes its map of views or keys to the
 * state kept for them.
 */
public final class Holder {
    public static Holder shared;

    public final int capacity;
    public final WeakHashMap entries;

    public Holder(int capacity) {
        this.capacity = capacity;
        this.entries = new WeakHashMap(capacity);
    }
}
