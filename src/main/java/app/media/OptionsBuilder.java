package app.media;

import androidx.media3.common.AudioAttributes;

/**
 * Builds the player's audio attributes; the mode is the content type (2: music).
 */
public final class OptionsBuilder {
    public final AudioAttributes.Builder builder;

    public OptionsBuilder(int kind) {
        this.builder = new AudioAttributes.Builder();
    }

    public final OptionsBuilder setMode(int mode) {
        this.builder.setContentType(mode);
        return this;
    }
}
