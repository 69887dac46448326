package app.media;

import java.io.IOException;

/**
 * Reading from the opened source failed.
 */
public class ReadFailedException extends IOException {
    public ReadFailedException(String message) {
        super(message);
    }

    public ReadFailedException(Throwable cause) {
        super(cause);
    }
}
