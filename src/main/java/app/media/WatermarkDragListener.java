package app.media;

/**
 * The listener of the app's own badge over the preview: the badge is neither edited nor moved.
 */
public final class WatermarkDragListener implements DraggableListener {
    public final int kind;
    public final VideoEditorActivity activity;

    public WatermarkDragListener(int kind, VideoEditorActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean canEdit() {
        return false;
    }

    @Override
    public final boolean canMove() {
        return false;
    }
}
