/*
 * Exception that passes an int code and a cause to SliderException.
 */
package app.media;

public final class WrappedException extends SliderException {
    public WrappedException(int i, Exception exc) {
        super(i, exc);
    }
}
