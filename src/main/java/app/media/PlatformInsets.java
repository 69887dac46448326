/*
 * Wraps the platform Insets.of factory, taking left, top, right and bottom.
 */
package app.media;

import android.graphics.Insets;

public final class PlatformInsets {
    public static Insets create(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
