package app.media;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes the future handed out for a task: with a value, a failure, or as cancelled.
 */
public final class FutureCompleter {
    public final CallbackToFutureAdapter.Completer completer;

    public FutureCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    public final boolean set(Object value) {
        return this.completer.set(value);
    }

    public final boolean setException(Throwable t) {
        return this.completer.setException(t);
    }

    public final boolean setCancelled() {
        return this.completer.setCancelled();
    }
}
