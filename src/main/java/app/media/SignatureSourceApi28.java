/*
 * Reads a package's signers through signingInfo, requested with GET_SIGNING_CERTIFICATES, instead
 * of the deprecated signatures field. kind is passed to SignatureSource unchanged.
 */
package app.media;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * From API 28 the signing certificates replace the deprecated signatures field.
 */
public final class SignatureSourceApi28 extends SignatureSource {
    public SignatureSourceApi28(int kind) {
        super(kind);
    }

    @Override
    public Signature[] getSignatures(PackageManager packageManager, String providerPackage) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package with that name is installed.
        return packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
