/*
 * Logs verbose messages under the Ads tag only when that level is loggable.
 */
package app.media;

import android.util.Log;

public final class AdLogger {

    public static final void verbose(String message) {
        if (Log.isLoggable("Ads", Log.VERBOSE)) {
            Log.v("Ads", message);
        }
    }
}
