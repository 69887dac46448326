/*
 * An IOException built either from a message or from a wrapped cause.
 */
package app.media;

import java.io.IOException;

public class ContentException extends IOException {
    public ContentException(String message) {
        super(message);
    }

    public ContentException(Throwable cause) {
        super(cause);
    }
}
