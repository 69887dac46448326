/*
 * The callback gets either the task's value or its failure, never both.
 */
package app.media;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Once task is done, gives its result or failure to callback. */
public final class TaskRunnable implements Runnable {
    /**
     * Run this only after the task is done: Futures.getDone throws IllegalStateException
     * otherwise, and that reaches onFailure as a RuntimeException.
     */
    public final Future task;
    public final int kind;
    public final FutureCallback callback;

    public TaskRunnable(Future task, int kind, FutureCallback callback) {
        this.task = task;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = Futures.getDone(this.task);
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped, so callback sees the task's own failure.
            this.callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            this.callback.onFailure(e);
            return;
        }
        this.callback.onSuccess(result);
    }
}
