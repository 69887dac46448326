package app.media;

/**
 * Work handed to the main-thread queue of VideoMediaHelper.runOrPost.
 */
public interface QueuedTask {

    void run();
}
