/*
 * Holds the media3 audio attributes built from an OptionsBuilder's inner builder.
 */
package app.media;

import androidx.media3.common.AudioAttributes;

public final class PlaybackOptions {
    public final AudioAttributes attributes;

    public PlaybackOptions(OptionsBuilder builder) {
        this.attributes = builder.builder.build();
    }
}
