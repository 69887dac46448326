/*
 * Exposes Kotlin collection helpers to Java: converting to an int array, sizing an iterable and
 * building a list from an array.
 */
package app.media;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {

    public static final int[] toIntArray(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static final int sizeOrDefault(Iterable iterable) {
        // The 10 is only a capacity guess used when the iterable is not a Collection and has no
        // known size.
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static final List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
