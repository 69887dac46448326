/*
 * Unchecked exception that carries only an integer error code and no message.
 */
package app.media;

public final class CodedRuntimeException extends RuntimeException {

    public final int errorCode;

    public CodedRuntimeException(int n) {
        this.errorCode = n;
    }
}
