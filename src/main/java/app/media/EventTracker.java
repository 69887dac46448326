/*
 * Every query and trackEvent starts with measurement, which looks up the measurement singleton by
 * reflection on each call. A null target turns queries into false or null and makes sends no-ops.
 * onEvent tags the bundle with the instance id under "_aeid" and passes it to trackEvent.
 * trackEvent adds optional text under "_ai" and invokes logEventInternal with origin "am".
 * toBundle and isNetworkAvailable are independent static helpers.
 */
package app.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Hands ad events to the app-measurement library when the app ships it; it is looked up by
 * reflection, so without it every check is false and nothing is sent.
 */
public final class EventTracker {
    public final Object lock = new Object();

    /**
     * Catching Throwable turns a missing class, a missing method or a failing getInstance into
     * null. Nothing is cached, so the lookup repeats on every call.
     */
    public static Object measurement(Context context) {
        try {
            Class<?> cls = Class.forName("com.google.android.gms.measurement.AppMeasurement");
            return cls.getMethod("getInstance", Context.class).invoke(null, context);
        } catch (Throwable e) {
            return null;
        }
    }

    public final boolean isEnabled(Context context) {
        return measurement(context) != null;
    }

    /**
     * Adds no condition beyond the presence of the measurement instance.
     */
    public final boolean canTrack(Context context) {
        return isEnabled(context);
    }

    public final String getAppInstanceId(Context context) {
        Object target = measurement(context);
        if (target == null) {
            return null;
        }
        try {
            return (String) target.getClass().getMethod("getAppInstanceId").invoke(target);
        } catch (Throwable e) {
            return null;
        }
    }

    public final String getGmpAppId(Context context) {
        Object target = measurement(context);
        if (target == null) {
            return null;
        }
        try {
            return (String) target.getClass().getMethod("getGmpAppId").invoke(target);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the same value as getAppInstanceId.
     */
    public final String getFbsAiid(Context context) {
        return getAppInstanceId(context);
    }

    public final void onEvent(Context context, String name, String appInstanceId, Bundle params) {
        // A bundle the caller supplies is written into directly, so the caller's Bundle itself
        // gains "_aeid". A null id is stored as a null string.
        Bundle bundle = params != null ? params : new Bundle();
        bundle.putString("_aeid", appInstanceId);
        trackEvent(context, name, null, bundle);
    }

    public final void trackEvent(Context context, String name, String text, Bundle params) {
        Object target = measurement(context);
        if (target == null) {
            return;
        }
        // This runs only after the target lookup succeeds, so without measurement the caller's
        // bundle is left untouched.
        Bundle bundle = params != null ? params : new Bundle();
        if (text != null) {
            bundle.putString("_ai", text);
        }
        try {
            // A missing method or a failure inside the invoked call is swallowed, and the event is
            // simply dropped.
            Method log = target.getClass().getMethod("logEventInternal", String.class, String.class, Bundle.class);
            log.invoke(target, "am", name, bundle);
        } catch (Throwable e) {
        }
    }

    /**
     * Keys and values pass through String.valueOf, so the entry 1 to null becomes "1" to "null". A
     * null map gives an empty Bundle.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Object key : map.keySet()) {
                bundle.putString(String.valueOf(key), String.valueOf(map.get(key)));
            }
        }
        return bundle;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both yield false.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
