package app.media;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** The signatures of an installed package (the deprecated field before API 28). */
public class SignatureSource {
    public final int kind;

    public SignatureSource(int kind) {
        this.kind = kind;
    }

    public Signature[] getSignatures(PackageManager packageManager, String providerPackage) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures;
    }
}
