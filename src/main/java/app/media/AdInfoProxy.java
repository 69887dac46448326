/*
 * Binder client whose getAdInfo sends an empty request under code 20 and unwraps the synchronous
 * reply into an ObjectWrapper.
 */
package app.media;

import android.os.IBinder;

public final class AdInfoProxy extends BinderProxy {
    public AdInfoProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final ObjectWrapper getAdInfo() {
        return Strings.unwrap(transactAndRead(obtainParcel(), 20));
    }
}
