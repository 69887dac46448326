package app.media;

/** A step of an interpreter session failed. */
public final class FrameException extends RuntimeException {

    public FrameException(String message) {
        super(message);
    }
}
