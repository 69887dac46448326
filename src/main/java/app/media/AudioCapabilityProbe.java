/*
 * Asks Media3 what audio the output can play, passing the wrapped platform attributes and the
 * device that audio is routed to.
 */
package app.media;

import android.content.Context;
import android.media.AudioDeviceInfo;

import androidx.media3.exoplayer.audio.AudioCapabilities;

public final class AudioCapabilityProbe {
    public static AudioCapabilities query(Context context, PlaybackAttributes attributes, AudioDeviceInfo routedDevice) {
        return AudioCapabilities.getCapabilities(context, attributes.attributes, routedDevice);
    }
}
