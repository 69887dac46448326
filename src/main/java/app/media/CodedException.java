package app.media;

/**
 * A failure with a message, its cause and a numeric code.
 */
public abstract class CodedException extends Exception {
    public final int code;

    public CodedException(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
