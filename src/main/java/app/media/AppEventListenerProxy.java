package app.media;

import android.os.IBinder;

/** An app event listener in another process. */
public final class AppEventListenerProxy extends BinderProxy implements IAppEventListener {

    public AppEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }
}
