/*
 * Adapts a Glide data callback: a delivered value goes through y and a failure through k, and both
 * pass unchanged to the wrapped callback; gym.loadData wraps the caller's callback in it.
 */
package V;

import com.bumptech.glide.load.data.DataFetcher;

public final class gyk implements DataFetcher.DataCallback<Object> {
    public final DataFetcher.DataCallback<? super Object> callback;

    public gyk(DataFetcher.DataCallback<? super Object> callback) {
        this.callback = callback;
    }

    public final void y(Object data) {
        callback.onDataReady(data);
    }

    public final void k(Exception e) {
        callback.onLoadFailed(e);
    }

    @Override
    public final void onDataReady(Object data) {
        y(data);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        k(e);
    }
}
