package app.media;

/**
 * The producer side of a one-shot task: g is the task it completes.
 */
public final class Dau {
    public final Task g = new Task();

    public static final class Task {
        public Object result;
        public boolean complete;

        public final synchronized void k(Object result) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.complete = true;
            notifyAll();
        }
    }
}
