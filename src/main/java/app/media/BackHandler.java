package app.media;

/**
 * Takes the system back gesture: its start, progress, cancel and completion, and the back press
 * of an activity (true when handled).
 */
public interface BackHandler {
    void handleBack();

    void cancelBack();

    void updateBackProgress(BackEventWrapper event);

    void startBackProgress(BackEventWrapper event);

    boolean handleBack(Object activity);
}
