package app.media;

/**
 * The queue a task is scheduled on.
 */
public interface ValueOwner {
}
