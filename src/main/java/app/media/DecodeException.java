/*
 * Carries an error code alongside the message; the cause constructor and the message-only
 * constructor both leave code at 0.
 */
package app.media;

/** A session's stored data could not be read. */
public final class DecodeException extends Exception {
    public final int code;

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }

    public DecodeException(String message) {
        this(message, 0);
    }

    public DecodeException(String message, int code) {
        super(message);
        this.code = code;
    }
}
