package app.media;

/** The failure a request chain starts from, so that the next service is tried: code tells why. */
public final class TaskMarker extends Exception {
    public final int code;

    public TaskMarker(int code) {
        super("request not served: " + code);
        this.code = code;
    }
}
