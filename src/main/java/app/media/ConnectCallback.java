package app.media;

/** Told the outcome of a connection; a failure is handed to sink as the response. */
public final class ConnectCallback {
    public final ResponseSink sink;

    public ConnectCallback(ResponseSink sink) {
        this.sink = sink;
    }

    public final void onConnectionFailed(Throwable cause) {
        this.sink.emit(cause);
    }
}
