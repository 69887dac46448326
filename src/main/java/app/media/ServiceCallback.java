package app.media;

import com.google.common.util.concurrent.FutureCallback;

/** Passes the event a request ended with to the handler's listener. */
public final class ServiceCallback implements FutureCallback {
    public final ChainedRequestHandler handler;

    public ServiceCallback(ChainedRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        this.handler.delegate.onEvent((EventParams) result);
    }

    @Override
    public final void onFailure(Throwable failure) {
    }
}
