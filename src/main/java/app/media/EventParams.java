package app.media;

/**
 * An event as it reaches listeners: its payload wraps the event's own data.
 */
public final class EventParams {
    public final DataValue payload;

    public EventParams(DataValue payload) {
        this.payload = payload;
    }
}
