package app.media;

import java.util.ArrayList;

/**
 * The segment timeline's listener (ProgressListener) as the overlay trim page implements it: a
 * segment is an overlay, its range the overlay's start and alpha.
 */
public interface ZLr extends ProgressListener {
    void updateProgress(float x, float alpha, int overlayId);

    void setProgress(float progress, boolean seek);

    void animatePanels(boolean showLeft, boolean showRight);

    void extendSelection(int overlayId, ArrayList overlayIds, boolean extend);

    @Override
    default void onRangeChanged(float start, float end, int id) {
        updateProgress(start, end, id);
    }

    @Override
    default void onSelectionStateChanged(boolean inArea, boolean selected) {
        animatePanels(inArea, selected);
    }

    @Override
    default void onRowChanged(int id, ArrayList rowItemIds, boolean movingUp) {
        extendSelection(id, rowItemIds, movingUp);
    }

    /** Overlays keep what the drag set; the end of a drag adds nothing. */
    @Override
    default void onDragEnd() {
    }

    @Override
    default void onProgressChanged(float progress, boolean fromUser) {
        setProgress(progress, fromUser);
    }
}
