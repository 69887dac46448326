/*
 * Tracks as a Boolean whether device storage is not low: TRUE when storage is OK, FALSE when it is
 * low. getState reads the last sticky broadcast for the two storage actions. onReceive updates the
 * state from later broadcasts through setState.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class StorageNotLowTracker extends ReceiverStateTracker {
    static {
        TrackerLog.tagFor("StorageNotLowTracker");
    }

    public StorageNotLowTracker(Context context, FontMarker fontMarker) {
        super(context, fontMarker);
    }

    @Override
    public final IntentFilter intentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DEVICE_STORAGE_OK");
        intentFilter.addAction("android.intent.action.DEVICE_STORAGE_LOW");
        return intentFilter;
    }

    @Override
    public final void onReceive(Intent intent) {
        if (intent.getAction() != null) {
            TrackerLog trackerLog = TrackerLog.get();
            intent.getAction();
            trackerLog.log();
            String action = intent.getAction();
            // getClass() only null-checks the action before the comparisons.
            action.getClass();
            if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                // Any other action is ignored and leaves the state unchanged.
                setState(Boolean.FALSE);
            } else if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                setState(Boolean.TRUE);
            }
        }
    }

    @Override
    public final Object getState() {
        // Registering with a null receiver returns only the current sticky intent; if there is
        // none, storage counts as OK.
        Intent registerReceiver = appContext.registerReceiver(null, intentFilter());
        if (registerReceiver == null || registerReceiver.getAction() == null) {
            return Boolean.TRUE;
        }
        String action = registerReceiver.getAction();
        action.getClass();
        if (!action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
            if (!action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                // An action other than the two in the filter yields null instead of a Boolean.
                return null;
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
