/*
 * An androidx ArrayMap made with the given initial capacity and nothing added.
 */
package V;

import androidx.collection.ArrayMap;

public class no extends ArrayMap {
    public no(int capacity) {
        super(capacity);
    }
}
