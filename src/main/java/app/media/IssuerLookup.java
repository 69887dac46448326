package app.media;

import java.security.cert.X509Certificate;

/** Finds the trusted certificate that issued and signed a given certificate, or null. */
public interface IssuerLookup {
    X509Certificate findIssuer(X509Certificate certificate);
}
