/*
 * Task that, when tracking stops, asks an EditorTabsFragment to animate a StickerView using the
 * Overlay's width and either its height or 0. The Overlay is held by reference, so the width and
 * height used are the ones at stop time, not at construction; these are the same fields that
 * ValueSeekListener writes.
 */
package app.media;

public final class DeferredApply implements ActionTask {
    public final int mode;
    public final Overlay state;
    public final StickerView item;
    public final EditorTabsFragment host;
    public final boolean reverse;

    public DeferredApply(EditorTabsFragment editorTabsFragment, StickerView stickerView, Overlay overlay, boolean z, int i) {
        this.mode = i;
        this.host = editorTabsFragment;
        this.item = stickerView;
        this.state = overlay;
        this.reverse = z;
    }

    @Override
    public final void onTrackingStopped() {
        switch (this.mode) {
            case 0:
                Overlay overlay = this.state;
                // With reverse set the height argument is 0, otherwise overlay.height; for
                // example, an overlay 200 wide and 150 tall passes (200, 150), or (200, 0) when
                // reverse is set.
                this.host.animateProgress(this.item, overlay.width, this.reverse ? 0 : overlay.height);
                return;
            default:
                Overlay overlay2 = this.state;
                this.host.animateProgress(this.item, overlay2.width, this.reverse ? 0 : overlay2.height);
                return;
        }
    }

    private final void onDetachCleanup() {
    }

    @Override
    public final void onTrackingStarted() {
        int i = this.mode;
    }

    private final void onRecycle() {
    }
}
