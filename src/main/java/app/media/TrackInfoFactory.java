package app.media;

import androidx.media3.common.TrackGroup;

/** Builds the selectable items of one renderer's track group, given each track's support. */
public interface TrackInfoFactory {
    ImmutableList buildTasks(int rendererIndex, TrackGroup group, int[] supports);
}
