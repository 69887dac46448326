package app.media;

import android.util.SparseArray;

/**
 * The notifications posted so far, by id.
 */
public final class NotificationStore {
    public final SparseArray<Object> entries = new SparseArray<>();

    public final void put(int id, Object notification) {
        this.entries.put(id, notification);
    }

    public final void clear() {
        this.entries.clear();
    }
}
