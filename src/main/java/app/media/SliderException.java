package app.media;

/**
 * A failure with a reason code and its cause.
 */
public abstract class SliderException extends Exception {
    public final int code;

    public SliderException(int code, Exception cause) {
        super(cause);
        this.code = code;
    }
}
