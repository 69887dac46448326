package app.media;

import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Sources played one after another, each as its own item of the player.
 */
public final class SourceSequence {
    public final ConcatenatingMediaSource source = new ConcatenatingMediaSource();

    public final void add(MediaSource item) {
        this.source.addMediaSource(item);
    }
}
