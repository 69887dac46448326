/*
 * Static helpers that forward to ActivityWaitKt and to Material's MotionUtils theme lookups, plus
 * a sleep that keeps an interruption visible to the caller.
 */
package app.media;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.material.motion.MotionUtils;

public final class ParcelUtil {
    public static Parcelable readParcelable(Parcel parcel, ClassLoader loader, Class cls) {
        return ActivityWaitKt.readParcelable(parcel, loader, cls);
    }

    public static int getDuration(Context context, int attr, int defaultDuration) {
        // Falls back to defaultDuration when the theme does not resolve attr.
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }

    public static TimeInterpolator getInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultInterpolator);
    }

    public static int surfaceColor() {
        return ActivityWaitKt.getSheetBackgroundColor();
    }

    public static View createHandleView(Context context) {
        return ActivityWaitKt.createHandleView(context);
    }

    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again for code
            // further up the stack. The sleep ends early in that case.
            Thread.currentThread().interrupt();
        }
    }
}
