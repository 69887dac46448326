/*
 * Kotlin collection helpers: gn builds a mutable ArrayList of the given elements, and gu gives the
 * last index, which is -1 for an empty list.
 */
package V;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ggC {

    public static final ArrayList gn(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static final int gu(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
