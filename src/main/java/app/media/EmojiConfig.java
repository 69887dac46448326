package app.media;

import androidx.emoji2.text.EmojiCompat;

/** The configuration to start the emoji support with. */
public final class EmojiConfig {
    public final EmojiCompat.Config config;

    public EmojiConfig(EmojiCompat.Config config) {
        this.config = config;
    }
}
