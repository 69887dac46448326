/*
 * An unchecked exception that carries only a message.
 */
package app.media;

public class TransientException extends RuntimeException {

    public TransientException(String message) {
        super(message);
    }
}
