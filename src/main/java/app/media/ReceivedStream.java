package app.media;

import java.io.InputStream;

/**
 * A stream received for a request; closing the stream releases its descriptor.
 */
public final class ReceivedStream {
    public final InputStream stream;
    public final Request request;

    public ReceivedStream(InputStream stream, Request request) {
        this.stream = stream;
        this.request = request;
    }
}
