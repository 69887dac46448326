package app.media;

/** A response read from a connection: its data and its metadata. */
public final class ResponseMessage {
    public final Object data;
    public final Object meta;

    public ResponseMessage(Object data, Object meta) {
        this.data = data;
        this.meta = meta;
    }
}
