package app.media;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;

/**
 * Lifts a player's sound above full scale: for a volume over 1 a loudness enhancer on the audio
 * session adds the missing gain (20 log10 volume dB); at 1 or below it is switched off.
 */
public final class AudioEffectController {
    public int sessionId;
    public float volume;
    public AudioEffect effect;

    public final void apply() {
        if (this.volume > 1.0f) {
            if (this.effect == null) {
                this.effect = new LoudnessEnhancer(this.sessionId);
            }
            ((LoudnessEnhancer) this.effect).setTargetGain((int) (2000.0 * Math.log10(this.volume)));
            this.effect.setEnabled(true);
        } else if (this.effect != null) {
            this.effect.setEnabled(false);
        }
    }
}
