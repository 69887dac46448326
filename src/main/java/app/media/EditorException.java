/*
 * Checked exception carrying a message and, optionally, its cause.
 */
package app.media;

public final class EditorException extends Exception {
    public EditorException(final String message) {
        super(message);
    }

    public EditorException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
