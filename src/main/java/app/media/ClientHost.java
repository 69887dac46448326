package app.media;

/** A host that connects to a remote service through its connector. */
public interface ClientHost {
    Connector getConnector();

    /** Starts a connection for request and tells callback how it went. */
    interface Connector {
        void connect(ConnectRequest request, ConnectCallback callback);
    }
}
