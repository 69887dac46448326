package app.media;

import java.lang.ref.WeakReference;

/**
 * Told when a consent information request of the editor succeeds: it holds the editor only
 * weakly and the queue the request ran in.
 */
public final class RetryCallback {
    public final WeakReference activityRef;
    public final JobQueue jobQueue;
    public final EditorActivity activity;

    public RetryCallback(WeakReference activityRef, JobQueue jobQueue, EditorActivity activity) {
        this.activityRef = activityRef;
        this.jobQueue = jobQueue;
        this.activity = activity;
    }
}
