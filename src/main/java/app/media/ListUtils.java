/*
 * Static list helpers that build growable lists from arrays, read the first or an indexed element
 * either throwing or giving null, join two collections, and move or swap items in place.
 */
package app.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ListUtils {

    public static ArrayList listOf(Object[] items) {
        // Copies into a new ArrayList, so unlike asList the result can grow and shrink.
        return new ArrayList(Arrays.asList(items));
    }

    public static ArrayList of(Object[] items) {
        return listOf(items);
    }

    public static ArrayList arrayListOf(Object[] items) {
        return listOf(items);
    }

    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }

    public static Object first(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static Object firstOrNull(List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    public static Object elementOrNull(List items) {
        return firstOrNull(items);
    }

    public static Object getOrNull(int index, List items) {
        // Any index out of range, negative or past the end, gives null instead of an exception.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public static int lastIndex(List items) {
        // An empty list gives -1.
        return items.size() - 1;
    }

    public static ArrayList concat(Collection first, Collection second) {
        ArrayList result = new ArrayList(first.size() + second.size());
        result.addAll(first);
        result.addAll(second);
        return result;
    }

    /** Takes the item at from out and puts it back at to; the items between shift by one. */
    public static void move(List items, int from, int to) {
        // Example: [a, b, c, d] with from 0 and to 2 first removes a, giving [b, c, d], then
        // inserts it at 2, giving [b, c, a, d]; so to counts positions after the removal.
        items.add(to, items.remove(from));
    }

    public static void swap(List items, int first, int second) {
        Collections.swap(items, first, second);
    }
}
