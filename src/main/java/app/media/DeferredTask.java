package app.media;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * A task run later; kind picks what it does. Kind 20 runs once a navigation host's transaction
 * is committed; the other kinds hand on a coroutine's Deferred as a TaskHandle.
 */
public final class DeferredTask implements Runnable, TaskHandle {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20:
                // The committed transaction changed the host's fragments: bring their state up
                // to date.
                ((NavHost) target).updateState(true);
                return;
            default:
                ((Deferred) target).start();
                return;
        }
    }

    @Override
    public final void onCompletion(Function1 handler) {
        ((Deferred) target).invokeOnCompletion(handler);
    }

    @Override
    public final void addCompletionHandler(Function1 handler) {
        onCompletion(handler);
    }

    /** The Deferred's value once it completed normally, else the Deferred itself. */
    @Override
    public final Object getState() {
        Deferred deferred = (Deferred) target;
        return deferred.isCompleted() && !deferred.isCancelled() ? deferred.getCompleted() : deferred;
    }

    @Override
    public final void cancel() {
        ((Deferred) target).cancel(null);
    }
}
