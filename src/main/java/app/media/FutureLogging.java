package app.media;

import android.util.Log;

public final class FutureLogging {

    /** Logs the failure of task, if it fails, under the name of the call that made it. */
    public static final void logFailure(AdTask task, String name) {
        task.whenComplete((result, error) -> {
            if (error != null) {
                Log.w("Ads", name + " failed", error);
            }
        });
    }
}
