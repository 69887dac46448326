package app.media;

/**
 * Runs on the scheduler's task executor and marks the chain enqueued, so it is never run twice.
 */
public final class EnqueueTask implements Runnable {
    public final WorkChain chain;

    public EnqueueTask(WorkChain chain) {
        this.chain = chain;
    }

    @Override
    public final void run() {
        this.chain.enqueued = true;
    }
}
