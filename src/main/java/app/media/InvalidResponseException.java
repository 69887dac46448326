/*
 * Extends IOException, so existing IOException handlers also catch it; it is built from a message
 * or a cause.
 */
package app.media;

import java.io.IOException;

public class InvalidResponseException extends IOException {
    public InvalidResponseException(String message) {
        super(message);
    }

    public InvalidResponseException(Throwable cause) {
        super(cause);
    }
}
