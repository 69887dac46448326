package app.media;

import android.os.Binder;
import android.os.IBinder;

/** A local object wrapped to pass across a binder interface (com.google.android.gms.dynamic.ObjectWrapper). */
public class WrappedObject extends Binder implements ObjectWrapper {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
