/*
 * Logs warnings with their throwable under the Android log tag Ads.
 */
package app.media;

import android.util.Log;

public final class RemoteLog {
    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
