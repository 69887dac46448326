package app.media;

import android.content.Context;

/** Asks the ads service to turn debug logging on. The SDK is not served, so the request fails. */
public final class AdDebugLogUpdater {
    public final Context context;

    public AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    public final AdTask updateEnablement() {
        AdTask task = new AdTask();
        task.completeExceptionally(new IllegalStateException("The ads service is not available."));
        return task;
    }
}
