/*
 * BinderProxy subclass that adds AdLoaderInterface and passes its constructor arguments straight
 * to BinderProxy.
 */
package app.media;

import android.os.IBinder;

public final class AdLoaderProxy extends BinderProxy implements AdLoaderInterface {
    public AdLoaderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
