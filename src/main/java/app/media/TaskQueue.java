package app.media;

import java.util.ArrayDeque;

/**
 * Tasks waiting to run in order. The event loop adds resumptions with addLast and takes them with
 * pollFirst; submit appends a task and runs the queue on the calling thread, unless a run is
 * already in progress there, which then picks the task up in turn.
 */
public final class TaskQueue extends ArrayDeque<Object> {
    public boolean running;

    public final void submit(Runnable task) {
        addLast(task);
        if (running) {
            return;
        }
        running = true;
        try {
            Object next;
            while ((next = pollFirst()) != null) {
                ((Runnable) next).run();
            }
        } finally {
            running = false;
        }
    }
}
