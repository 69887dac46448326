package app.media;

public final class TaskExecutors {
    /** Runs each task at once on the calling thread. */
    public static final TaskExecutor directExecutor = Runnable::run;
}
