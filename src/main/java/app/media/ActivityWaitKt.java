/*
 * Static helpers for the app's screens: reading parcelables across API levels, resolving theme
 * integers, identity hex strings, fixed dialog colours, the bottom-sheet handle, and waiting for
 * an activity to resume. Both paths of awaitActivity clear the shared ready flag before running
 * the task. The first check that finds ready set therefore consumes it, and later waiting tasks
 * are skipped until ready is set again.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.resources.MaterialAttributes;

public final class ActivityWaitKt {
    /** Set before awaitActivity; the waiting task runs only while it is still set. */
    public static boolean ready;

    public static final Parcelable readParcelable(Parcel parcel, ClassLoader loader, Class cls) {
        // API 33 added the typed readParcelable overload. Older versions use the untyped call,
        // which ignores cls.
        if (Build.VERSION.SDK_INT >= 33) {
            return (Parcelable) parcel.readParcelable(loader, cls);
        }
        return parcel.readParcelable(loader);
    }

    public static final Parcelable readParcelableCompat(Parcel parcel, ClassLoader loader, Class cls) {
        return readParcelable(parcel, loader, cls);
    }

    public static final int resolveInteger(Context context, int attr, int defaultValue) {
        return MaterialAttributes.resolveInteger(context, attr, defaultValue);
    }

    public static final String identityHex(Object obj) {
        // identityHashCode ignores any overridden hashCode, so the hex string identifies the
        // instance.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /** Background of the bottom sheets. */
    public static final int getSheetBackgroundColor() {
        return -14606047;
    }

    /** Background of the full-screen dialogs. */
    public static final int getBackgroundColor() {
        return -15658735;
    }

    /** The grey bar at the top of a bottom sheet, centred under the top edge. */
    public static final View createHandleView(Context context) {
        View view = new View(context);
        view.setId(View.generateViewId());
        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(AndroidCompat.dpToPx(2.0f));
        bar.setColor(-10395295);
        view.setBackground(bar);
        // A 36 by 4 dp bar. The constraints use 0, which is ConstraintLayout's parent id, so the
        // bar is pinned to the parent's top, start and end and therefore centred horizontally.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(AndroidCompat.dpToPxInt(36), AndroidCompat.dpToPxInt(4));
        params.topToTop = 0;
        params.startToStart = 0;
        params.endToEnd = 0;
        params.topMargin = AndroidCompat.dpToPxInt(10);
        view.setLayoutParams(params);
        return view;
    }

    /** Runs task once the activity is resumed (at once when it already is), if ready is still set. */
    public static final void awaitActivity(ComponentActivity activity, Runnable task) {
        Lifecycle lifecycle = activity.getLifecycle();
        // When the activity is already resumed, no observer is added and the task runs at once.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (ready) {
                ready = false;
                task.run();
            }
            return;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                // The observer removes itself first, so it acts only on the first resume even when
                // ready was already cleared.
                owner.getLifecycle().removeObserver(this);
                if (ready) {
                    ready = false;
                    task.run();
                }
            }
        });
    }
}
