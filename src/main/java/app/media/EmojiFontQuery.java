package app.media;

import androidx.core.provider.FontRequest;

import java.util.List;

/** The font-provider query of the emoji font: provider, package, query and certificates. */
public final class EmojiFontQuery {
    public final FontRequest request;

    public EmojiFontQuery(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates, Object certificatesResource, Object identifier) {
        this.request = new FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
