/*
 * Tracks one activity through app lifecycle callbacks. Once that activity has been destroyed
 * without ever being started, it waits for a pause on an activity whose token field holds
 * pendingHost and whose hash code equals the one recorded at construction. It then posts a
 * TaskCallback with that activity's host field value at the front of the main handler's queue, and
 * sets cleaned so this happens at most once.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;

public final class ActivityDetachGuard implements Application.ActivityLifecycleCallbacks {
    public boolean started = false;
    public boolean destroyed = false;
    public boolean cleaned = false;
    public final int activityHash;
    public Object pendingHost;
    public Activity activity;

    public ActivityDetachGuard(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Runs only in the destroyed-but-never-started case. The paused activity is matched by
        // hash code because the tracked reference was cleared on destroy.
        if (this.destroyed && !this.cleaned && !this.started) {
            Object host = this.pendingHost;
            // Any reflection failure is swallowed and leaves cleaned false, so a later pause tries
            // again.
            try {
                Field field = ActivityReflection3.tokenField;
                Object token = field.get(activity);
                if (token == host) {
                    Field field2 = ActivityReflection3.hostField;
                    if (activity.hashCode() == this.activityHash) {
                        ActivityReflection3.mainHandler.postAtFrontOfQueue(new TaskCallback(field2.get(activity), 4, token));
                        this.cleaned = true;
                        this.pendingHost = null;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
