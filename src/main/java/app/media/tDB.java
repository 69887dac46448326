package app.media;

import android.os.IBinder;

/**
 * Binder proxy: y is the remote binder and a the interface token written first in every call.
 */
public class tDB {
    public final IBinder y;
    public final String a;

    public tDB(IBinder y, String a) {
        this.y = y;
        this.a = a;
    }
}
