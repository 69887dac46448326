/*
 * Adds every element of items to collection through Collections.addAll.
 */
package app.media;

import java.util.Collection;
import java.util.Collections;

public final class CollectionUtil {

    public static final void addAll(Collection collection, Object[] items) {
        Collections.addAll(collection, items);
    }
}
