package app.media;

import java.io.IOException;

/**
 * The source failed with an I/O error.
 */
public class SourceIoException extends IOException {
    public SourceIoException(String message) {
        super(message);
    }

    public SourceIoException(Throwable cause) {
        super(cause);
    }
}
