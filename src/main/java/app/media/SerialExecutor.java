/*
 * Runs submitted tasks one at a time on a TaskExecutor: execute queues each task wrapped in a
 * SerialTask and starts one only when none is active, and scheduleNext hands the queue head to the
 * executor. Both hold lock, so tasks and active change together.
 */
package app.media;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final TaskExecutor executor;
    public final Object lock = new Object();
    public final ArrayDeque tasks = new ArrayDeque<>();

    public SerialExecutor(TaskExecutor taskExecutor) {
        this.executor = taskExecutor;
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new SerialTask(this, 0, runnable));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }
}
