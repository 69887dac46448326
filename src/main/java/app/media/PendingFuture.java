package app.media;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class PendingFuture<V> extends AbstractFuture<V> {
    public final boolean fail(Throwable throwable) {
        return setException(throwable);
    }
}
