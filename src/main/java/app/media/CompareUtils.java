/*
 * Equality that tolerates null: two nulls are equal, one null is not.
 */
package app.media;

import java.util.Objects;

public final class CompareUtils {

    public static final boolean isSameUri(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
