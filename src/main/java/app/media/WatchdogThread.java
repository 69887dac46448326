package app.media;

import java.util.concurrent.TimeUnit;

/**
 * Wakes for the earliest pending timeout and reports it timed out. After the queue has stayed
 * empty for a whole idle period the thread ends; the next enter starts a new one.
 */
public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        while (true) {
            WatchdogTimeout timedOut;
            WatchdogTimeout.lock.lock();
            try {
                timedOut = awaitTimeout();
                if (timedOut == WatchdogTimeout.head) {
                    WatchdogTimeout.head = null;
                    return;
                }
            } catch (InterruptedException e) {
                continue;
            } finally {
                WatchdogTimeout.lock.unlock();
            }
            if (timedOut != null) {
                timedOut.timedOut();
            }
        }
    }

    /**
     * Removes and returns the first node once its time has come, null after a wait, or head when
     * the queue stayed empty for the idle period. Called with the lock held.
     */
    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        WatchdogTimeout node = WatchdogTimeout.head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.timeoutMillis, TimeUnit.MILLISECONDS);
            if (WatchdogTimeout.head.next == null && System.nanoTime() - startNanos >= WatchdogTimeout.timeoutNanos) {
                return WatchdogTimeout.head;
            }
            return null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        WatchdogTimeout.head.next = node.next;
        node.next = null;
        return node;
    }
}
