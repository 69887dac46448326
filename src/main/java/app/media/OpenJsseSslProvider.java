/*
 * Supplies TLS setup through the OpenJSSE provider: a() returns a TLSv1.3 SSLContext from it, and
 * u() returns the single X509TrustManager produced by that provider's default TrustManagerFactory.
 * D ignores its arguments, and k always returns null. The static block records in
 * OPEN_JSSE_PRESENT whether the provider class can be found.
 */
package app.media;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

import V.Znk;
import V.Zux;

public final class OpenJsseSslProvider extends Zux {
    static {
        boolean open;
        try {
            // Passing false looks the class up without running its static initialisers; a
            // ClassNotFoundException turns into false.
            Class.forName("org.openjsse.net.ssl.OpenJSSE",false,Znk.class.getClassLoader());
            open = true;
        } catch (ClassNotFoundException ignored) {
            open = false;
        }
        OPEN_JSSE_PRESENT = open;
    }
    public final Provider provider = (Provider) new OpenJSSE();

    @Override
    public final void D(SSLSocket sSLSocket, String str, List list) {
    }

    @Override
    public final SSLContext a() throws NoSuchAlgorithmException {
        return SSLContext.getInstance("TLSv1.3", this.provider);
    }

    @Override
    public final String k(SSLSocket sSLSocket) {
        return null;
    }

    @Override
    public final X509TrustManager u() {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm(), this.provider);
            // A null KeyStore makes the factory use its default trust material.
            instance.init((KeyStore) null);
            TrustManager[] trustManagers = instance.getTrustManagers();
            // Anything other than exactly one manager of type X509TrustManager ends in the
            // IllegalStateException below, which lists the managers found.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException(
                    "Unexpected default trust managers: " + Arrays.toString(trustManagers));
        } catch (Throwable thrown) {
            // Every Throwable, including that IllegalStateException, is rethrown as the same
            // object rather than wrapped.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final boolean OPEN_JSSE_PRESENT ;
}
