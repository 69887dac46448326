package app.media;

/** Told when a task item completes. */
public interface CompletionListener {
    void onComplete(Item item);
}
