/*
 * Hands the test of whether value occurs in values to ArrayUtils.
 */
package app.media;

public final class IntervalUtil {

    public static final boolean containsItem(int[] values, int value) {
        return ArrayUtils.contains(values, value);
    }
}
