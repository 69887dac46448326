/*
 * Wraps a Glide FutureTarget for blocking reads.
 */
package app.media;

import com.bumptech.glide.request.FutureTarget;

/**
 * A submitted load; get() waits for its result.
 */
public final class FrameFuture {
    public final FutureTarget target;

    public FrameFuture(FutureTarget target) {
        this.target = target;
    }

    /**
     * Blocks until the load ends; failures and interrupts are rethrown unchecked, with the
     * original exception as cause.
     */
    public final Object get() {
        try {
            return target.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
