/*
 * Copies the array into a new, resizable ArrayList that is separate from it.
 */
package app.media;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayHelper {
    public static ArrayList toArrayList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
