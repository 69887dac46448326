/*
 * Exposes AbstractFuture's protected setException as fail, which returns false when the future has
 * already completed.
 */
package app.media;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class PendingFuture extends AbstractFuture<Object> {
    public final boolean fail(Throwable throwable) {
        return setException(throwable);
    }
}
