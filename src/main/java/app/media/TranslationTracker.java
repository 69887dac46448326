/*
 * Dial listener that moves the sticker currently selected in the editor by the change in dial
 * value: mode 0 moves it along Y and any other mode along X. formatValue returns null and the end
 * of a drag has no effect.
 */
package app.media;

public final class TranslationTracker implements DialListener {
    public final int mode;
    public final FilePicker owner;
    public float lastValue;

    private void clearState() {
    }

    private void releaseState() {
    }

    public TranslationTracker(FilePicker owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        // lastValue is the reference for the next delta and starts at 5000.
        this.lastValue = 5000.0f;
    }

    @Override // app.media.DialListener
    public final String formatValue(float f) {
        int i = this.mode;
        return null;
    }

    @Override // app.media.DialListener
    public final void onDragFinished() {
        int i = this.mode;
    }

    @Override // app.media.DialListener
    public final void onValueChanged(float v) {
        StickerView view;
        switch (this.mode) {
            case 0:
                float delta = this.lastValue - v;
                // Changes under 0.5 are ignored and leave lastValue as it is, so small moves add
                // up until they pass 0.5. Example: lastValue 5000 and v 5002 move the view by 2
                // and store 5002.
                if (!(Math.abs(delta) < 0.5f)) {
                    float delta2 = v - this.lastValue;
                    this.lastValue = v;
                    EditorActivity owner = this.owner.getEditorFragment();
                    view = owner.findTimelineView(owner.selectedId);
                    view.moveTo(view.getViewTranslationX(), view.getViewTranslationY() + delta2);
                    return;
                }
                return;
            default:
                float delta3 = this.lastValue - v;
                if (!(Math.abs(delta3) < 0.5f)) {
                    float delta4 = v - this.lastValue;
                    this.lastValue = v;
                    EditorActivity owner2 = this.owner.getEditorFragment();
                    StickerView view2 = owner2.findTimelineView(owner2.selectedId);
                    view2.moveTo(view2.getViewTranslationX() + delta4, view2.getViewTranslationY());
                    return;
                }
                return;
        }
    }
}
