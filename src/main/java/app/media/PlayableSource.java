package app.media;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;

/**
 * A source the player can play: wraps the media3 source built for one media item.
 */
public class PlayableSource extends WrappingMediaSource {
    public PlayableSource(MediaSource source) {
        super(source);
    }
}
