/*
 * Holds a media3 audio format with its sample rate g, encoding Z and bytes per frame D read out; t
 * wraps the unset format.
 */
package V;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

public final class VI {
    public static final VI t = new VI(AudioFormat.NOT_SET);

    public final AudioFormat format;
    public final int g;
    public final int Z;
    public final int D;

    public VI(AudioFormat format) {
        this.format = format;
        this.g = format.sampleRate;
        this.Z = format.encoding;
        this.D = format.bytesPerFrame;
    }
}
