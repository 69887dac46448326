package app.media;

import android.view.View;

/**
 * The shadow radius dial of the text panel (FilePicker, kind 9). The dial runs against the
 * radius: progress (10.01 - radius) * 10, so 50 sets 5.01 and 0 clears the shadow.
 */
public final class WheelCallback implements DialListener {
    public final int kind;
    public final FilePicker picker;

    public WheelCallback(int kind, FilePicker picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final String formatValue(float value) {
        return null;
    }

    @Override
    public final void onValueChanged(float value) {
        EditorActivity editor = this.picker.getEditorActivity();
        ShadowStyle style = FilePicker.getStyle(editor);
        style.radius = value != 0.0f ? 10.01f - value / 10.0f : 0.0f;
        View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
        ((ShadowTextView) (child instanceof ShadowTextView ? child : null)).setShadowLayer(style.radius, style.dx, style.dy, style.strokeColor);
    }
}
