package app.media;

/**
 * The final state of a task that ended with cause; handled is set once someone has dealt with it.
 */
public final class FailedState {
    public final Throwable cause;
    public volatile boolean handled;

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
