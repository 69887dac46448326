package app.media;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A loaded consent form. showing is won by the first show; complete ends a show, with the error
 * when it failed. The User Messaging Platform is not served, so no form is ever loaded.
 */
public final class ConsentFormController {
    public final Application application;
    public final ConsentWebView formView;
    public final boolean isPrivacyOptionsForm;
    public final AtomicBoolean showing = new AtomicBoolean();
    public final AtomicReference lifecycleCallbacks = new AtomicReference();
    public final AtomicReference dismissListener = new AtomicReference();
    public final ActivityRef activityHolder = new ActivityRef();
    public final UsageTracker usageTracker = new UsageTracker();
    public Dialog dialog;
    public ConsentError error;

    public ConsentFormController(Application application, ConsentWebView formView, boolean isPrivacyOptionsForm) {
        this.application = application;
        this.formView = formView;
        this.isPrivacyOptionsForm = isPrivacyOptionsForm;
    }

    public final void complete(ConsentError error) {
        this.error = error;
    }

    /** The activity the form is shown over. */
    public static final class ActivityRef {
        public Activity activity;
    }

    /** The times the form was shown, oldest first. */
    public static final class UsageTracker {
        public final AtomicReference showTimes = new AtomicReference(new ArrayDeque());
    }
}
