package app.media;

/**
 * A codec lifecycle event that the playback listeners take no action on; kind names which.
 */
public final class EventCallback implements ListenerEvent {
    public final int kind;

    public EventCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispatchEvent(Object listener) {
        // A missing listener still fails at once.
        listener.getClass();
    }
}
