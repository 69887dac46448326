package app.media;

/**
 * A failure of the GL or codec pipeline; code says which step failed.
 */
public final class GlException extends RuntimeException {
    public final int code;

    public GlException(int code) {
        this.code = code;
    }

    public GlException(String message, int code) {
        super(message);
        this.code = code;
    }
}
