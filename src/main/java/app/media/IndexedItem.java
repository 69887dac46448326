package app.media;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/**
 * An image track that may be selected: track trackIndex of group, played by renderer
 * rendererIndex. Tracks rank by their pixel count, -1 when the size is unknown.
 */
public final class IndexedItem {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final int rank;

    public IndexedItem(int rendererIndex, TrackGroup group, int trackIndex, SelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        this.rank = this.format.width != -1 && this.format.height != -1 ? this.format.width * this.format.height : -1;
    }
}
