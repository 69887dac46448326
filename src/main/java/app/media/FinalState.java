package app.media;

/**
 * The state of a closed data store; finalException is why it closed.
 */
public final class FinalState implements DataState {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        this.finalException = finalException;
    }
}
