package app.media;

/**
 * An asynchronous call waiting in, or run from, the dispatcher queues.
 */
public final class QueuedCall {
    public final NetworkCall call;

    public QueuedCall(NetworkCall call) {
        this.call = call;
    }
}
