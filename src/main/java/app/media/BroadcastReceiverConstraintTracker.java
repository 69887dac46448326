/*
 * Base for trackers that listen for broadcasts. D registers the receiver on q with the filter the
 * subclass gives from intentFilter, and t unregisters that same object, so t belongs after a
 * matching D. Subclasses supply intentFilter and onReceive.
 */
package app.media;

import V.gtr;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverConstraintTracker extends gtr {
    static {
        TrackerLog.makeTag("BrdcstRcvrCnstrntTrckr");
    }

    public final TrackerCallback receiver;

    public BroadcastReceiverConstraintTracker(Context context, FontMarker baselineMarker) {
        super(context, baselineMarker);
        // Built once per tracker, so the object t hands to unregisterReceiver is the very one D
        // registered; a new object there would not match the registration.
        this.receiver = new TrackerCallback(2, this);

    }

    @Override
    public final void D() {
        TrackerLog logger = TrackerLog.get();
        String simpleName = this.getClass().getSimpleName();
        simpleName.concat(": registering receiver");
        logger.debug();
        IntentFilter filter = this.intentFilter();
        q.registerReceiver(this.receiver, filter);
    }

    public abstract IntentFilter intentFilter();

    public abstract void onReceive(Intent intent);

    @Override
    public final void t() {
        TrackerLog logger = TrackerLog.get();
        String simpleName = this.getClass().getSimpleName();
        simpleName.concat(": unregistering receiver");
        logger.debug();
        // Taken from the same final field that D registered, keeping the two calls paired on one
        // object.
        TrackerCallback receiver = this.receiver;
        q.unregisterReceiver(receiver);
    }

}
