package app.media;

/**
 * A task for the host: mode 0 carries a payload, any other mode is passed on alone.
 */
public final class TaskRequest {
    public final int mode;
    public final Object payload;

    public TaskRequest(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }
}
