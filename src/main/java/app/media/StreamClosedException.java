package app.media;

import java.io.IOException;

/**
 * The stream was closed while in use.
 */
public class StreamClosedException extends IOException {
    public StreamClosedException(String message) {
        super(message);
    }

    public StreamClosedException(Throwable cause) {
        super(cause);
    }
}
