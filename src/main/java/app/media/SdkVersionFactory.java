package app.media;

import android.os.IBinder;

public final class SdkVersionFactory {

    /** The version information behind binder, held for the caller; null for null. */
    public static final SdkVersion asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return new Remote(binder);
    }

    /** Version information that lives in another process. */
    public static final class Remote extends SdkVersion {
        public final IBinder binder;

        public Remote(IBinder binder) {
            this.binder = binder;
        }
    }
}
