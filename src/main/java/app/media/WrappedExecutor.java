package app.media;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Kind 1 runs tasks on the executor; when it refuses one, the future fails with the refusal
 * instead of the caller.
 */
public final class WrappedExecutor implements Executor {
    public final Executor executor;
    public final PendingFuture future;
    public final int kind;

    public WrappedExecutor(Executor executor, PendingFuture future, int kind) {
        this.executor = executor;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        try {
            this.executor.execute(command);
        } catch (RejectedExecutionException e) {
            this.future.fail(e);
        }
    }
}
