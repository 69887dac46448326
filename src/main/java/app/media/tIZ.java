package app.media;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Signal generator of the ads SDK. The Mobile Ads SDK is not served, so there is no webview to
 * initialise for signal collection and no signal component to build.
 */
public final class tIZ {
    public final Context a;
    public final Context o;
    public final AtomicInteger gn = new AtomicInteger();
    public final AtomicBoolean ga = new AtomicBoolean();
    public final tIZ gh = this;

    public tIZ(Context context) {
        this.a = context;
        this.o = context;
    }

    public tIZ CB(Context context, Object request, String adFormat, Object size, Object adUnit, int requestType, Object info, Bundle extras, Object listener) {
        return this;
    }

    public Object Z() {
        throw new IllegalStateException("no ad");
    }

    /** A retry ends at once: without the SDK nothing can be initialised. */
    public void Ck() {
        this.ga.set(true);
    }
}
