package app.media;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

/**
 * Hands a task's outcome to a future's completer once the task completes: its result, its
 * cancellation or its failure.
 */
public final class CompletionForwarder implements Invokable {
    public final FutureCompleter completer;
    public final int kind;
    public final TaskHandle task;

    public CompletionForwarder(FutureCompleter completer, int kind, TaskHandle task) {
        this.completer = completer;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable failure = (Throwable) cause;
        if (failure == null) {
            this.completer.set(this.task.getState());
        } else if (failure instanceof CancellationException) {
            this.completer.setCancelled();
        } else {
            this.completer.setException(failure);
        }
        return Unit.INSTANCE;
    }
}
