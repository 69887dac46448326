package app.media;

/**
 * A heap of delayed tasks, ordered by the time each is due; timeNanos is when the queue was last
 * looked at.
 */
public class TimedHeap extends ItemHeap {
    public long timeNanos;

    public TimedHeap(long timeNanos) {
        this.timeNanos = timeNanos;
    }
}
