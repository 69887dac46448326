package app.media;

import com.google.common.util.concurrent.ListenableFuture;

/** Handles a request; the future completes with its outcome. */
public interface RequestHandler {
    ListenableFuture execute(Request request);
}
