package app.media;

/**
 * A playback or render failure. type says which part failed (1 is the source) and code why.
 */
public class RenderError extends Exception {
    public final int type;
    public final int code;

    public RenderError(String message, Throwable cause, int type, int code) {
        super(message, cause);
        this.type = type;
        this.code = code;
    }
}
