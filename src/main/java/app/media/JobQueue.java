package app.media;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The consent information requests of the app: active is set, under lock, while a request runs;
 * metrics keeps the start time of each request.
 */
public final class JobQueue {
    public final Object lock = new Object();
    public boolean active;
    public final Metrics metrics = new Metrics();
    public final ServiceRegistry registry;

    public JobQueue(ServiceRegistry registry) {
        this.registry = registry;
    }

    /** The start times of the requests, oldest first. */
    public static final class Metrics {
        public final AtomicReference startTimes = new AtomicReference(new ArrayDeque());
    }
}
