package app.media;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScopeUtils {

    public static CoroutineScope scopeOf(Object owner) {
        return ObjectsUtil.scopeOf(owner);
    }

    /** Cancels jobs and with it every coroutine started in a scope built on it. */
    public static void cancelJobs(Object jobs) {
        MediaUtils.cancel(jobs);
    }
}
