/*
 * Client-side binder proxy: sendList writes the list with writeTypedList into a parcel from
 * obtainParcel and sends it as transaction code 1.
 */
package app.media;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class ListLoaderProxy extends BinderProxy implements ListLoader {
    public ListLoaderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void sendList(List list) {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(list);
        transact(parcel, 1);
    }
}
