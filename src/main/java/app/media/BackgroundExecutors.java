package app.media;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One daemon thread shared by all short background jobs, created on first use.
 */
public final class BackgroundExecutors {
    public static Executor executor;

    public static synchronized Executor shared() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "BackgroundExecutor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
