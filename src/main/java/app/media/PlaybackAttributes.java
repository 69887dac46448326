package app.media;

import androidx.media3.common.AudioAttributes;

/**
 * The audio attributes of the playback whose capabilities are asked for.
 */
public final class PlaybackAttributes {
    public final AudioAttributes attributes;

    public PlaybackAttributes(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
