package app.media;

import java.io.IOException;

/**
 * The source was used in a state that does not allow the call.
 */
public class SourceStateException extends IOException {
    public SourceStateException(String message) {
        super(message);
    }

    public SourceStateException(Throwable cause) {
        super(cause);
    }
}
