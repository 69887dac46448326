package app.media;

/**
 * One task of a SerialExecutor: runs runnable, then lets the executor start the next one. kind
 * tells the kinds of one merged class apart.
 */
public final class SerialTask implements Runnable {
    public final SerialExecutor executor;
    public final int kind;
    public final Runnable runnable;

    public SerialTask(SerialExecutor executor, int kind, Runnable runnable) {
        this.executor = executor;
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
