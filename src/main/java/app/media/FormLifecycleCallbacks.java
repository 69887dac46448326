/*
 * Registered on the application, it receives callbacks for every activity but acts only when the
 * form's host activity is destroyed. It then unregisters itself and clears the form's callback
 * slot if that slot still holds this instance. It also dismisses and drops any open dialog and
 * marks the form as not showing.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity a consent form is shown over: when that activity is destroyed, the form's
 * dialog is dismissed and the watch ends.
 */
public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormController form;
    public final Activity activity;

    public FormLifecycleCallbacks(ConsentFormController form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Callbacks arrive for every activity in the app, so any other activity being destroyed is
        // ignored.
        if (destroyed != activity) {
            return;
        }
        form.application.unregisterActivityLifecycleCallbacks(this);
        // compareAndSet leaves the slot unchanged if another watcher has already replaced this
        // one.
        form.lifecycleCallbacks.compareAndSet(this, null);
        if (form.dialog != null) {
            form.dialog.dismiss();
            form.dialog = null;
        }
        // Cleared even when no dialog was open.
        form.showing.set(false);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
