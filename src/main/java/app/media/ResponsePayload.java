package app.media;

/**
 * The data and meta of a plain response.
 */
public final class ResponsePayload {
    public final Object data;
    public final Object meta;

    public ResponsePayload(Object data, Object meta) {
        this.data = data;
        this.meta = meta;
    }
}
