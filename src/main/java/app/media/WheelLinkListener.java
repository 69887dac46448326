package app.media;

import android.view.View;

/**
 * The shadow x offset dial of the text panel (FilePicker, kind 11). An offset with the radius dial
 * still near 0 first moves the radius dial to 50, so the shadow shows.
 */
public final class WheelLinkListener implements DialListener {
    public final ValueDialView radiusWheel;
    public final int kind;
    public final FilePicker picker;

    public WheelLinkListener(ValueDialView radiusWheel, int kind, FilePicker picker) {
        this.radiusWheel = radiusWheel;
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final String formatValue(float value) {
        return null;
    }

    @Override
    public final void onValueChanged(float value) {
        if (value > 0.0f && this.radiusWheel.getProgress() <= 0.5f) {
            this.radiusWheel.setProgress(50.0f, true);
        }
        // The offset is one fifth of the value: 20 gives 4.
        EditorActivity editor = this.picker.getEditorActivity();
        ShadowStyle style = FilePicker.getStyle(editor);
        style.dx = value / 5.0f;
        View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
        ((ShadowTextView) (child instanceof ShadowTextView ? child : null)).setShadowLayer(style.radius, style.dx, style.dy, style.strokeColor);
    }
}
