/*
 * Lifecycle callbacks that point ActivityTracker.currentActivity at the activity most recently
 * created or resumed. They clear it when that same activity is destroyed.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityTracker.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityTracker.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The identity check keeps a newer activity recorded when an older one is destroyed after
        // being replaced.
        if (ActivityTracker.current() == activity) {
            ActivityTracker.currentActivity = null;
        }
    }
}
