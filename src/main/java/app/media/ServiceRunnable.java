/*
 * Serves as a fallback step in a future chain. apply ignores the failure it receives and returns
 * the service's future for the same request.
 */
package app.media;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Tries service on request after the step before it failed. */
public final class ServiceRunnable implements AsyncFunction {
    public final RequestService service;
    public final int kind;
    public final Request request;

    public ServiceRunnable(RequestService service, int kind, Request request) {
        this.service = service;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final ListenableFuture apply(Object failure) {
        return this.service.handle(this.request);
    }
}
