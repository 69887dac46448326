package app.media;

/** A job that a DeferredRunnable runs later. */
public interface Worker {
    void execute();
}
