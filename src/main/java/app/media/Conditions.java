package app.media;

import androidx.media3.common.util.Assertions;

public final class Conditions {

    /** Throws IllegalArgumentException when condition is false. */
    public static void check(boolean condition) {
        Assertions.checkArgument(condition);
    }
}
