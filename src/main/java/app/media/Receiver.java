package app.media;

/**
 * Takes one event at a time.
 */
public interface Receiver {
    void accept(Object event);
}
