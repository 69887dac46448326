package app.media;

import java.util.ArrayList;

/**
 * Told by the segment timeline (PlaybackSlider) what the user does with its segments. Progress
 * values are fractions of the timeline; a negative one means that side did not move.
 */
public interface ProgressListener {

    void onRangeChanged(float start, float end, int id);

    /** inArea: the playback position lies on a segment; selected: a segment is selected. */
    void onSelectionStateChanged(boolean inArea, boolean selected);

    /** Segment id moved to another row, which holds rowItemIds. */
    void onRowChanged(int id, ArrayList rowItemIds, boolean movingUp);

    void onDragEnd();

    /** The timeline scrolled to progress; fromUser when the user scrolled it. */
    void onProgressChanged(float progress, boolean fromUser);
}
