package app.media;

import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

/**
 * Writes segment drags of the trim timeline back to the project's regions; segment ids are region
 * indices.
 */
public final class TrimScrollListener implements ProgressListener {
    public final TrimTimelineFragment fragment;

    public TrimScrollListener(TrimTimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRangeChanged(float start, float end, int id) {
        TrimActivity activity = this.fragment.findTrimActivity();
        FrameRegion region = (FrameRegion) activity.project.regions.get(id);
        if (start >= 0.0f) {
            region.start = start;
        }
        if (end >= 0.0f) {
            region.end = end;
        }
    }

    @Override
    public final void onSelectionStateChanged(boolean inArea, boolean selected) {
        this.fragment.updateButtonIcon(this.fragment.timelineView.getCurrentProgress());
    }

    @Override
    public final void onRowChanged(int id, ArrayList rowItemIds, boolean movingUp) {
        // Regions have no rows; the row is only where the timeline draws them.
    }

    @Override
    public final void onDragEnd() {
        this.fragment.findTrimActivity().onVideoReady();
    }

    @Override
    public final void onProgressChanged(float progress, boolean fromUser) {
        if (fromUser) {
            this.fragment.findTrimActivity().seekToFraction(progress);
        }
    }
}
