package app.media;

/** A consent form failure; code is the form error code (3: the form cannot be shown now). */
public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    /** The form error handed to the form's listeners. */
    public final ConsentError toError() {
        return this;
    }
}
