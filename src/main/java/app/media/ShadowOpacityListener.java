package app.media;

import android.view.View;

/**
 * The shadow opacity dial of the text panel (FilePicker): the dial's 0..100 is the opacity as a
 * percentage, so 27 sets 0.27 on the style and on the overlay's text view.
 */
public final class ShadowOpacityListener implements DialListener {
    public final FilePicker picker;

    public ShadowOpacityListener(FilePicker picker) {
        this.picker = picker;
    }

    @Override
    public final String formatValue(float value) {
        return Utils.localize(String.format(java.util.Locale.ENGLISH, "%d%%", (int) value));
    }

    @Override
    public final void onValueChanged(float value) {
        EditorActivity editor = this.picker.getEditorActivity();
        ShadowStyle style = FilePicker.getStyle(editor);
        style.alpha2 = value / 100.0f;
        View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
        ((ShadowTextView) (child instanceof ShadowTextView ? child : null)).setShadowOpacity(style.alpha2);
    }
}
