/*
 * Writes warning messages to the Android log under the PlayerLog tag.
 */
package app.media;

import android.util.Log;

public final class PlayerLog {
    public static void warn(String message) {
        Log.w("PlayerLog", message);
    }
}
