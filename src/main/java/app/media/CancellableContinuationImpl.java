package app.media;

/** The cancellable continuation that a waiter of a lock suspends on; context is its context. */
public abstract class CancellableContinuationImpl implements CancellableContinuation, Waiter {
    public final CoroutineParams context;

    public CancellableContinuationImpl(CoroutineParams context) {
        this.context = context;
    }

    @Override
    public final CoroutineParams getContext() {
        return this.context;
    }
}
