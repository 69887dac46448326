/*
 * An unchecked exception that carries only a message.
 */
package app.media;

public class LookupException extends RuntimeException {

    public LookupException(String message) {
        super(message);
    }
}
