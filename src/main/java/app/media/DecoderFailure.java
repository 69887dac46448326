package app.media;

/**
 * Thrown when a decoder fails to decode its input.
 */
public class DecoderFailure extends Exception {
    public DecoderFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
