/*
 * A content observer that, on each change notification, probes the audio capabilities again and
 * passes the result back to the owning AudioRouteWatcher. The probe uses the watcher's context,
 * attributes and routed device. kind picks which probe and callback run: the four-argument
 * constructor sets 0, and the constructor with the extra byte sets 1.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Handler;

import java.util.Objects;

public final class DeviceChangeObserver extends ContentObserver {
    public final int kind;
    public final Object owner;
    public final ContentResolver resolver;
    public final Uri uri;

    /**
     * The marker byte only selects kind 1. This constructor also rejects a null watcher.
     */
    public DeviceChangeObserver(AudioRouteWatcher watcher, Handler handler, ContentResolver resolver, Uri uri, byte marker) {
        super(handler);
        this.kind = 1;
        Objects.requireNonNull(watcher);
        this.owner = watcher;
        this.resolver = resolver;
        this.uri = uri;
    }

    public DeviceChangeObserver(AudioRouteWatcher watcher, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.kind = 0;
        this.owner = watcher;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Kind 0 casts the watcher's attributes to PlaybackAttributes and kind 1 casts them to
        // OutputAttributes, so the attributes object must match the constructor used.
        switch (this.kind) {
            case 0:
                ((AudioRouteWatcher) this.owner).onCapabilitiesChanged(AudioCapabilityProbe.query((Context) ((AudioRouteWatcher) this.owner).context, (PlaybackAttributes) ((AudioRouteWatcher) this.owner).attributes, (AudioDeviceInfo) ((AudioRouteWatcher) this.owner).routedDevice));
                return;
            default:
                ((AudioRouteWatcher) this.owner).onOutputCapabilitiesChanged(OutputCapabilityProbe.query((Context) ((AudioRouteWatcher) this.owner).context, (OutputAttributes) ((AudioRouteWatcher) this.owner).attributes, (AudioDeviceInfo) ((AudioRouteWatcher) this.owner).routedDevice));
                return;
        }
    }
}
