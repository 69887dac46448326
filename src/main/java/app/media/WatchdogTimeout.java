/*
 * Keeps a shared, lock-guarded singly linked queue of pending timeouts, sorted by expiry and
 * headed by a sentinel node, and starts a daemon watchdog thread on first use. enter computes this
 * timeout's expiry and inserts it. exit unlinks it and returns true when the node was marked
 * queued but is no longer in the list. Each enter must be matched by one exit before the next
 * enter.
 */
package app.media;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout extends IoTimeout {
    /**
     * The lock guards head, every node's next link and inQueue. condition is signalled when the
     * earliest expiry changes.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static WatchdogTimeout head;
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
    public long timeoutAt;
    public WatchdogTimeout next;
    public boolean inQueue;

    /**
     * A hook left empty for subclasses.
     */
    public void timedOut() {
    }

    public final void enter() {
        long timeoutNanos = this.timeoutDurationNanos;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout duration nor a deadline, nothing is queued, and a later exit
        // returns false.
        if (timeoutNanos != 0 || hasDeadline) {
            lock.lock();
            try {
                if (this.inQueue) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                this.inQueue = true;
                if (head == null) {
                    head = new WatchdogTimeout();
                    WatchdogThread watchdogThread = new WatchdogThread("Okio Watchdog");
                    watchdogThread.setDaemon(true);
                    watchdogThread.start();
                }
                long startedAtNanos = System.nanoTime();
                if (timeoutNanos != 0 && hasDeadline) {
                    // The earlier of the two limits wins. For example, a 5 s timeout with a
                    // deadline 3 s away gives timeoutAt = now + 3 s.
                    this.timeoutAt = Math.min(timeoutNanos, deadlineNanoTime() - startedAtNanos) + startedAtNanos;
                } else if (timeoutNanos != 0) {
                    this.timeoutAt = timeoutNanos + startedAtNanos;
                } else if (hasDeadline) {
                    this.timeoutAt = deadlineNanoTime();
                } else {
                    throw new AssertionError();
                }
                // Insert into the queue, which is sorted by remaining time.
                long remainingNanos = this.timeoutAt - startedAtNanos;
                WatchdogTimeout e = head;
                while (true) {
                    WatchdogTimeout next = e.next;
                    if (next != null) {
                        // The strict comparison places a new node after any node with the same
                        // remaining time.
                        if (remainingNanos < next.timeoutAt - startedAtNanos) {
                            break;
                        }
                        e = next;
                    } else {
                        break;
                    }
                }
                this.next = e.next;
                e.next = this;
                // Signalled only when the new node becomes the first real entry, the only case
                // where the earliest expiry changes.
                if (e == head) {
                    condition.signal();
                }
            } finally {
                lock.unlock();
            }
        }
    }

    public final boolean exit() {
        lock.lock();
        try {
            if (!this.inQueue) {
                return false;
            }
            this.inQueue = false;
            WatchdogTimeout e = head;
            while (e != null) {
                WatchdogTimeout next = e.next;
                if (next != this) {
                    e = next;
                } else {
                    e.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            // inQueue was set but the node is no longer in the list, and exit reports that as
            // true.
            return true;
        } finally {
            lock.unlock();
        }
    }
}
