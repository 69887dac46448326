/*
 * Wraps a worker so its execute() can be posted wherever a Runnable is expected; each run() calls
 * execute() once.
 */
package app.media;

public final class DeferredRunnable implements Runnable {
    public final int mode;
    public final Worker target;

    public DeferredRunnable(Worker worker, int mode) {
        this.mode = mode;
        this.target = worker;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.execute();
                break;
            default:
                this.target.execute();
                break;
        }
    }
}
