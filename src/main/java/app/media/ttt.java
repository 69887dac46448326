/*
 * tDB subclass that hands the binder and interface token straight to tDB.
 */
package app.media;

import android.os.IBinder;

public class ttt extends tDB {
    public ttt(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
