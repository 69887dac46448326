package app.media;

import java.io.IOException;

/**
 * The source could not be opened.
 */
public class OpenFailedException extends IOException {
    public OpenFailedException(String message) {
        super(message);
    }

    public OpenFailedException(Throwable cause) {
        super(cause);
    }
}
