/*
 * Declares SSLSocket operations: support and match checks, configuring a socket with a server name
 * and protocol list, and reading a selected protocol.
 */
package app.media;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    void configureTls(SSLSocket socket, String serverName, List protocols) throws IOException, NoSuchMethodException;

    boolean matchesSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported();
}
