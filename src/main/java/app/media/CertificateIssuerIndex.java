/*
 * Indexes certificates by subject name so that an issuer can be found from a certificate's issuer
 * name and then confirmed by its signature. The constructor groups the certificates by subject in
 * insertion order. findIssuer takes the group matching the issuer name and returns the first
 * member whose public key verifies the certificate, or null.
 */
package app.media;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements IssuerLookup {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuersByPrincipal;

    public CertificateIssuerIndex(X509Certificate... x509CertificateArr) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            // Certificates sharing a subject are kept together in one set; an equal certificate
            // given twice is kept once.
            Set linkedHashSet = (Set) linkedHashMap.get(subjectX500Principal);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            linkedHashSet.add(x509Certificate);
        }
        this.issuersByPrincipal = linkedHashMap;
    }

    @Override
    public boolean equals(Object obj) {
        // Two indexes are equal when their subject maps compare equal through
        // CodecUtils.mapsEqual; hashCode uses the same map.
        return obj == this || ((obj instanceof CertificateIssuerIndex) && CodecUtils.mapsEqual(((CertificateIssuerIndex) obj).issuersByPrincipal, this.issuersByPrincipal));
    }

    @Override
    public X509Certificate findIssuer(X509Certificate x509Certificate) {
        Set<X509Certificate> set = this.issuersByPrincipal.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (X509Certificate x509Certificate2 : set) {
            try {
                // verify throws when this key did not sign the certificate; the exception only
                // moves the loop on to the next candidate.
                x509Certificate.verify(x509Certificate2.getPublicKey());
                return x509Certificate2;
            } catch (Exception unused) {
            }
        }
        // Reached when no candidate with a matching subject verifies the signature.
        return null;
    }

    @Override
    public int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
