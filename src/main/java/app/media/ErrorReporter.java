package app.media;

import android.content.Context;
import android.util.Log;

/**
 * Reports caught errors of the ads SDK. The SDK is not served, so an error is logged, never sent;
 * sampleRate is the share of errors that would be reported.
 */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public static final ErrorReporter from(Context context) {
        return INSTANCE;
    }

    public final void report(Throwable error, String where, float sampleRate) {
        Log.w("Ads", where, error);
    }

    public final void report(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
