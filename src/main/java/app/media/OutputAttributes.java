package app.media;

import androidx.media3.common.AudioAttributes;

/**
 * The audio attributes output capabilities are asked for.
 */
public final class OutputAttributes {
    public final AudioAttributes attributes;

    public OutputAttributes(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
