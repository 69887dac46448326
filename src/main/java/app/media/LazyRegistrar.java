/*
 * Opens a single connection through the host's connector on the first register call. The stored
 * ResponseSink marks that the call was made and receives both the request and the callback.
 */
package app.media;

public final class LazyRegistrar {
    public Task2 listener;
    public final ClientHost host;

    public LazyRegistrar(ClientHost clientHost) {
        this.host = clientHost;
    }

    public final void register() {
        if (this.listener == null) {
            ResponseSink handler = new ResponseSink();
            this.listener = handler;
            this.host.getConnector().connect(new ConnectRequest(0, handler), new ConnectCallback(handler));
        }
    }
}
