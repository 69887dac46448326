package app.media;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;

/**
 * Hidden Activity fields read by reflection: the activity's token and its main thread. Either is
 * null where the platform does not have it.
 */
public final class ActivityReflection3 {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = activityField("mToken");
    public static final Field hostField = activityField("mMainThread");

    public static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }
}
