package app.media;

import android.view.View;

/**
 * The outline width dial of the text panel (FilePicker): the dial's 0..100 is ten times the
 * width, so 25 sets 2.5 on the style and on the overlay's text view.
 */
public final class OutlineWidthListener implements DialListener {
    public final FilePicker picker;

    public OutlineWidthListener(FilePicker picker) {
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
        style.blurRadius = value / 10.0f;
        View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
        ((ShadowTextView) (child instanceof ShadowTextView ? child : null)).setOutlineWidth(style.blurRadius);
    }
}
