/*
 * Holds three static helpers: go rethrows a failed kotlin Result's exception, qy logs a debug line
 * under the Ads tag, and C casts handler to InvocationHandler and turns it into an instance of the
 * given boundary class.
 */
package V;

import android.util.Log;
import java.lang.reflect.InvocationHandler;
import kotlin.ResultKt;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class wj {

    public static final void go(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static final void qy(String message) {
        Log.d("Ads", message);
    }

    public static final Object C(Class type, Object handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, (InvocationHandler) handler);
    }
}
