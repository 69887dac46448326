package app.media;

/**
 * Is told when a request starts and gets each of its events.
 */
public interface EventListener {
    void onStarted(Request request);

    void onEvent(EventParams eventParams);
}
