/*
 * Reports each uncaught exception through ActivityTracker, then forwards it to
 * ActivityTracker.defaultHandler.
 */
package app.media;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        ActivityTracker.report(th);
        Thread.UncaughtExceptionHandler handler = ActivityTracker.defaultHandler;
        // With no stored handler, the exception goes no further than the report.
        if (handler != null) {
            handler.uncaughtException(thread, th);
        }
    }
}
