package app.media;

/**
 * The state of a task that is completing; once rootCause is set it is being cancelled.
 */
public final class FinishingState {
    public volatile boolean completing;
    public volatile Throwable rootCause;

    public FinishingState(boolean completing, Throwable rootCause) {
        this.completing = completing;
        this.rootCause = rootCause;
    }

    public final boolean isCancelling() {
        return this.rootCause != null;
    }
}
