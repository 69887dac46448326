/*
 * An audio format exception built from a VI, passing on its media3 format.
 */
package V;

import app.media.AudioFormatException;

public final class VL extends AudioFormatException {
    public VL(VI inputAudioFormat) {
        super(inputAudioFormat.format);
    }
}
