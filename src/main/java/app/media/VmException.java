/*
 * An unchecked exception that holds just a message, so callers need not declare it.
 */
package app.media;

public class VmException extends RuntimeException {

    public VmException(String message) {
        super(message);
    }
}
