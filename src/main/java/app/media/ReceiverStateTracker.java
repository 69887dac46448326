package app.media;

import android.content.Context;

/**
 * A broadcast tracker that keeps the last state its broadcasts reported. getState reads the
 * state from the system without a broadcast.
 */
public abstract class ReceiverStateTracker extends BroadcastReceiverConstraintTracker {
    public final Context appContext;
    public Object currentState;

    public ReceiverStateTracker(Context context, FontMarker marker) {
        super(context, marker);
        this.appContext = this.q;
    }

    public abstract Object getState();

    public final synchronized void setState(Object state) {
        this.currentState = state;
    }
}
