package app.media;

/** Something whose work follows a lifecycle: listeners attach to it. */
public interface Lifecycle {
    Waiter attach();

    void attach(Listener listener);
}
