/*
 * Passes an event's text to the tracker as event "_aq" when the text is non-empty, the
 * analyticsEnabled config flag is on, the tracker allows tracking for this context and a network
 * is available. The tracker call runs while holding the tracker's lock.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

public final class AnalyticsEventHandler implements EventListener {
    public final Context context;
    public final EventTracker tracker;

    public AnalyticsEventHandler(Context context, EventTracker eventTracker) {
        this.context = context;
        this.tracker = eventTracker;
    }

    @Override
    public final void onStarted(Request request) {
    }

    @Override
    public final void onEvent(EventParams eventParams) {
        // The cast assumes the payload value is an EventPayload; any other type throws
        // ClassCastException.
        String text = ((EventPayload) eventParams.payload.value).text;
        if (!TextUtils.isEmpty(text)) {
            EventTracker eventTracker = this.tracker;
            Context context = this.context;
            ConfigKey key = ConfigKeys.analyticsEnabled;
            // The checks short-circuit left to right, so canTrack and the network check run only
            // when the flag is on. A missing flag value throws when it is unboxed.
            if ((Boolean) ConfigStore.instance.values.get(key) && eventTracker.canTrack(context) && EventTracker.isNetworkAvailable(context)) {
                synchronized (eventTracker.lock) {
                    eventTracker.trackEvent(context, "_aq", text, null);
                }
            }
        }
    }
}
