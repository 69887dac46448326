/*
 * Final BinderProxy subclass whose constructor just passes its three arguments to BinderProxy.
 */
package app.media;

import android.os.IBinder;

public final class AdLoaderBaseProxy extends BinderProxy {
    public AdLoaderBaseProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
