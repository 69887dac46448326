package V;

import android.util.Log;
import kotlin.ResultKt;

public final class wj {

    public static final void go(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static final void qy(String message) {
        Log.d("Ads", message);
    }
}
