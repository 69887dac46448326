package app.media;

/**
 * A run of the program VM failed: code says in which phase, outcome and position where a step
 * failed.
 */
public final class SessionException extends Exception {
    public final ErrorCode code;
    public final Outcome outcome;
    public final long position;

    public SessionException(ErrorCode code, Throwable cause) {
        super(String.valueOf(code), cause);
        this.code = code;
        this.outcome = null;
        this.position = -1L;
    }

    public SessionException(ErrorCode code, Outcome outcome, long position) {
        super(code + " " + outcome + " at " + position);
        this.code = code;
        this.outcome = outcome;
        this.position = position;
    }
}
