package app.media;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The consent service's parts, one set per process: jobs gives the JobQueue of consent
 * information requests, executor runs them in the background.
 */
public final class ServiceRegistry {
    public static ServiceRegistry instance;
    public final Object jobs;
    public final Object executor;

    public ServiceRegistry() {
        Executor background = Executors.newSingleThreadExecutor();
        this.executor = background;
        final JobQueue queue = new JobQueue(this);
        this.jobs = (JobProvider) () -> queue;
    }

    public static synchronized ServiceRegistry of(Context context) {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }
}
