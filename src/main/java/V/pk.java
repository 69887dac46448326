/*
 * ArrayMap with index access: k returns the key at an index and y its value.
 */
package V;

import androidx.collection.ArrayMap;

public final class pk extends ArrayMap {
    public pk(int capacity) {
        super(capacity);
    }

    public final Object k(int index) {
        return keyAt(index);
    }

    public final Object y(int index) {
        return valueAt(index);
    }
}
