package app.media;

/**
 * Registered with the service for one session; events for the session go to callback.
 */
public final class SessionCallback {
    public final Session callback;

    public SessionCallback(Session callback) {
        this.callback = callback;
    }
}
