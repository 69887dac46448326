package app.media;

/** An event that a listener set sends to each of its listeners. */
public interface ListenerEvent {
    void dispatchEvent(Object listener);
}
