package app.media;

import android.os.Binder;
import android.os.IBinder;

/** The receiving side of a mediation adapter's listener. */
public abstract class MediationCallbackBase extends Binder implements MediationListener {

    public MediationCallbackBase() {
        attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
