/*
 * Checked exception that can optionally wrap a cause.
 */
package app.media;

public final class ProcessorException extends Exception {
    public ProcessorException() {
    }

    public ProcessorException(Throwable cause) {
        super(cause);
    }
}
