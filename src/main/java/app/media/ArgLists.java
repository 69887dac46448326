/*
 * Returns a fixed-size list backed by the argument array, so adding to it throws.
 */
package app.media;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed lists of ints.
 */
public final class ArgLists {
    public static List<Integer> of(Integer... values) {
        return Arrays.asList(values);
    }
}
