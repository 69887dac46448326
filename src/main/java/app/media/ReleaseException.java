/*
 * Checked IOException for a failed release, built from a message or a cause.
 */
package app.media;

import java.io.IOException;

/**
 * Releasing the source failed.
 */
public class ReleaseException extends IOException {
    public ReleaseException(String message) {
        super(message);
    }

    public ReleaseException(Throwable cause) {
        super(cause);
    }
}
