package V;

import java.security.NoSuchAlgorithmException;
import java.util.List;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.platform.Platform;

/**
 * okhttp's Platform under the names its subclasses override: D configures TLS extensions, a makes
 * the SSLContext, k reads the selected protocol, u gives the trust manager.
 */
public abstract class Zux extends Platform {
    public abstract void D(SSLSocket sslSocket, String hostname, List protocols);

    public abstract SSLContext a() throws NoSuchAlgorithmException;

    public abstract String k(SSLSocket sslSocket);

    public abstract X509TrustManager u();

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        D(sslSocket, hostname, protocols);
    }

    @Override
    public SSLContext newSSLContext() {
        try {
            return a();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return k(sslSocket);
    }

    @Override
    public X509TrustManager platformTrustManager() {
        return u();
    }
}
