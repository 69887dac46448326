package app.media;

/**
 * The input cannot be converted: an expected failure, not reported as a crash.
 */
public class UnsupportedException extends RuntimeException {

    public UnsupportedException(String message) {
        super(message);
    }
}
