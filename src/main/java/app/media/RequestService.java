package app.media;

import com.google.common.util.concurrent.ListenableFuture;

/** One named service that can serve a request; the future completes with its event. */
public interface RequestService {
    ListenableFuture<EventParams> handle(Request request);
}
