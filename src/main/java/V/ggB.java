/*
 * Gets a list's last element through Kotlin, which throws NoSuchElementException on an empty list.
 */
package V;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ggB {

    public static final Object gh(List list) {
        return CollectionsKt.last(list);
    }
}
