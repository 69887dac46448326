/*
 * Checked exception for an audio input format that cannot be handled; it keeps that format so a
 * catcher can inspect it.
 */
package app.media;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

public class AudioFormatException extends Exception {
    public final AudioFormat inputAudioFormat;

    public AudioFormatException(AudioFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
