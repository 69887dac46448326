/*
 * Deferred action with two modes picked by the constructor: mode 0 forwards an event to a session
 * callback, and mode 1 promotes a service to the foreground with a notification. The shared fields
 * carry the event's two ints and its Bundle in mode 0, and the notification id, service-type flags
 * and Notification in mode 1.
 */
package app.media;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundRunnable implements Runnable {
    public final int mode;

    public final Object target;
    public final int startId;
    public final int flags;
    public final Parcelable payload;

    public ForegroundRunnable(SessionCallback target, int startId, int flags, Bundle payload) {
        this.mode = 0;
        this.target = target;
        this.startId = startId;
        this.flags = flags;
        this.payload = payload;
    }

    public ForegroundRunnable(SystemForegroundService target, int startId, Notification payload, int flags) {
        this.mode = 1;
        this.target = target;
        this.startId = startId;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SessionCallback sc = (SessionCallback) target;
                Session s = sc.callback;
                s.onEvent(startId, flags, (Bundle) payload);
                break;
            }
            default:
                // The startForeground overload that takes type flags exists from Android Q; on
                // older versions the flags are dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ((Service) target).startForeground(startId, (Notification) payload, flags);
                else ((Service) target).startForeground(startId, (Notification) payload);
        }
    }
}
