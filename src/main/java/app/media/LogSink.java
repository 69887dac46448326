package app.media;

import android.util.Log;

/**
 * The work scheduler's logger: warnings go to the system log under the WorkManager tag.
 */
public final class LogSink {
    public static final LogSink INSTANCE = new LogSink();

    public static LogSink get() {
        return INSTANCE;
    }

    public final void warn() {
        Log.w("WM-EnqueueRunnable", "Already enqueued work ids");
    }
}
