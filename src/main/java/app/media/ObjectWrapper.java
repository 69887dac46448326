package app.media;

import android.os.IInterface;

/** An object passed across a binder interface (com.google.android.gms.dynamic.IObjectWrapper). */
public interface ObjectWrapper extends IInterface {
}
