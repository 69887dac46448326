/*
 * Copies an array into a new, growable ArrayList.
 */
package app.media;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ListFactory {

    public static ArrayList listOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
