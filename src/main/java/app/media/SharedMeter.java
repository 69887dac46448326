/*
 * Sends every BandwidthMeter call on to the app's DefaultBandwidthMeter singleton, fetched lazily
 * on first use. All players that use INSTANCE therefore share one bitrate estimate, and a listener
 * added here is registered on that same meter.
 */
package app.media;

import android.os.Handler;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.talribex.videoeditor.App;

/**
 * One bandwidth meter shared by every player: the library's singleton meter for the app.
 */
public final class SharedMeter implements BandwidthMeter {
    public static final SharedMeter INSTANCE = new SharedMeter();
    /**
     * Stays null until the first getMeter call. The field is public, so a write from outside skips
     * the lock.
     */
    public DefaultBandwidthMeter meter;

    /**
     * Synchronized so that first calls from several threads store one meter.
     */
    public final synchronized DefaultBandwidthMeter getMeter() {
        if (this.meter == null) {
            this.meter = DefaultBandwidthMeter.getSingletonInstance(App.instance);
        }
        return this.meter;
    }

    @Override
    public final long getBitrateEstimate() {
        return getMeter().getBitrateEstimate();
    }

    @Override
    public final long getTimeToFirstByteEstimateUs() {
        return getMeter().getTimeToFirstByteEstimateUs();
    }

    @Override
    public final TransferListener getTransferListener() {
        return getMeter().getTransferListener();
    }

    @Override
    public final void addEventListener(Handler handler, BandwidthMeter.EventListener listener) {
        // The listener is registered on the underlying meter. To remove it, pass the same listener
        // object to removeEventListener.
        getMeter().addEventListener(handler, listener);
    }

    @Override
    public final void removeEventListener(BandwidthMeter.EventListener listener) {
        getMeter().removeEventListener(listener);
    }
}
