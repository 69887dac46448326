package V;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

/** The ads SDK's ping reporter. The SDK is not served, so a ping is only logged, never sent. */
public final class mw {

    public static final void qZ(Context context, String type, Pair[] pairs) {
        Log.d("Ads", "ping " + type + " not sent");
    }
}
