package app.media;

/**
 * A task started for the activity; the activity cancels it when it is destroyed.
 */
public final class PendingItem {
    public final TaskHandle task;

    public PendingItem(TaskHandle task) {
        this.task = task;
    }
}
