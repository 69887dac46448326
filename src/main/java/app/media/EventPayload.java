package app.media;

/**
 * The data of a text event.
 */
public final class EventPayload {
    public final String text;

    public EventPayload(String text) {
        this.text = text;
    }
}
