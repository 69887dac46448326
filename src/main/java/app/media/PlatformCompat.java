/*
 * Static helpers that each make a single call to a newer platform API. They set session tickets on
 * an SSL socket, offloaded playback on an AudioTrack builder, two options on an AudioAttributes
 * builder, and save the styleable attribute data of a CoordinatorLayout.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talribex.videoeditor.R;

import javax.net.ssl.SSLSocket;

public abstract class PlatformCompat {
    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean z) {
        builder.setOffloadedPlayback(z);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        // The value 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL, which lets other apps capture this
        // audio.
        builder.setAllowedCapturePolicy(1);
    }

    public static void saveStyleableData(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // The attribute data is saved against coordinatorLayoutStyle as the default style
        // attribute, with no default style resource (0).
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void setHapticChannelsMuted(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }
}
