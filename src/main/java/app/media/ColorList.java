package app.media;

import androidx.collection.SparseArrayCompat;

/** Values by int key, kept in key order: saved gradients, notifications, active ids. */
public final class ColorList extends SparseArrayCompat<Object> {

    /** initial: a ColorList to copy, or null for an empty one. */
    public ColorList(Object initial) {
        super();
        if (initial instanceof ColorList) {
            putAll((ColorList) initial);
        }
    }

    /** Keys read from saved data come as strings. */
    public final void put(String key, Object value) {
        put(Integer.parseInt(key), value);
    }

    public final void add(int key, Object value) {
        append(key, value);
    }

    public final void register(int key, Object value) {
        put(key, value);
    }

    /** The key at index. */
    public final int getIndex(int index) {
        return keyAt(index);
    }

    public final Object getItem(int index) {
        return valueAt(index);
    }
}
