package app.media;

/**
 * The event loop of one thread. useCount counts nested unconfined runs in its low 32 bits and
 * shared uses from 2^32 up; unconfinedQueue holds the resumptions left to run.
 */
public final class EventLoopState {
    public long useCount;
    public boolean shared;
    public TaskQueue unconfinedQueue;

    public final void incrementUseCount(boolean unconfined) {
        this.useCount += unconfined ? 1L : 4294967296L;
        if (!unconfined) {
            this.shared = true;
        }
    }

    public final void decrementUseCount() {
        this.useCount--;
    }

    /** Runs the oldest queued resumption; false when none is left. */
    public final boolean processNextUnconfined() {
        TaskQueue queue = this.unconfinedQueue;
        if (queue == null) {
            return false;
        }
        Runnable task = (Runnable) queue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
