package app.media;

/**
 * An opcode of the program VM has no handler. code is the kind of key that is missing.
 */
public final class MissingKeyException extends TransientException {
    public final int code;

    public MissingKeyException(String message) {
        this(message, 0);
    }

    public MissingKeyException(String message, int code) {
        super(message);
        this.code = code;
    }
}
