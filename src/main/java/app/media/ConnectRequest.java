package app.media;

/** A request to connect to a host's service; kind 0 registers sink for its responses. */
public final class ConnectRequest {
    public final int kind;
    public final ResponseSink sink;

    public ConnectRequest(int kind, ResponseSink sink) {
        this.kind = kind;
        this.sink = sink;
    }
}
