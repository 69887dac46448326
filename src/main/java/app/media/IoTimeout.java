package app.media;

import java.io.InterruptedIOException;

/**
 * How long an I/O operation may take: a per-operation timeout (0 for none) and an optional
 * absolute deadline on the System.nanoTime() clock.
 */
public class IoTimeout {
    public long timeoutDurationNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public final long deadlineNanoTime() {
        if (!this.hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return this.deadlineNanoTime;
    }

    /**
     * Throws when the thread was interrupted or the deadline has passed.
     */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
