package app.media;

import androidx.media3.common.PlaybackParameters;

/**
 * Playback speed and pitch for the player.
 */
public final class SpeedSettings {
    public final PlaybackParameters parameters;

    public SpeedSettings(float speed, float pitch) {
        this.parameters = new PlaybackParameters(speed, pitch);
    }
}
