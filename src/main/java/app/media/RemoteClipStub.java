package app.media;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteClipStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    /** The clip behind binder: the local object when it is in this process, else a proxy. */
    public static final RemoteClip asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteClip) {
            return (RemoteClip) local;
        }
        return new Proxy(binder);
    }

    /** A clip in another process. */
    public static final class Proxy extends BinderProxy implements RemoteClip {

        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR, 0);
        }
    }
}
