package V;

import android.os.ext.SdkExtensions;

public final class qp {

    /** The version of SDK extension ext on this device (API 30 and later). */
    public static final int q(int ext) {
        return SdkExtensions.getExtensionVersion(ext);
    }
}
