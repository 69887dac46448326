package app.media;

/** A session key could not be set up. */
public final class KeyException extends RuntimeException {

    public KeyException(String message) {
        super(message);
    }
}
