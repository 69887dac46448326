package app.media;

/** A value could not be turned into the type asked for. */
public final class ConversionException extends RuntimeException {

    public ConversionException(String message) {
        super(message);
    }
}
