package app.media;

/**
 * One http call for a request; cancel marks it so the transfer stops at its next step.
 */
public final class NetworkCall {
    public final UniformState request;
    public volatile boolean canceled;

    public NetworkCall(UniformState request) {
        this.request = request;
    }

    public final void cancel() {
        this.canceled = true;
    }
}
