package app.media;

/**
 * Tells a listener that the object it was registered on has been released.
 */
public final class ReleaseEvent {
    public final Object source;

    public ReleaseEvent(Object source) {
        this.source = source;
    }
}
