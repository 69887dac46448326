package app.media;

import android.view.View;

import java.util.Locale;

/**
 * Kind 9: the total opacity dial of the text panel (FilePicker). The dial's 10..100 is the
 * selected overlay's opacity in percent, applied to its view at once.
 */
public final class OpacityListener implements DialListener {
    public final int kind;
    public final FilePicker picker;

    public OpacityListener(int kind, FilePicker picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final String formatValue(float value) {
        // Truncated like the other percent dials: 42.9 gives "42%".
        return Utils.localize(String.format(Locale.ENGLISH, "%d%%", (int) value));
    }

    @Override
    public final void onValueChanged(float value) {
        EditorActivity editor = this.picker.getEditorActivity();
        Overlay item = editor.getSelectedItem();
        item.opacity = value / 100.0f;
        View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
        if (child instanceof OutlineTarget) {
            ((OutlineTarget) child).setDefaultAlpha(item.opacity);
        }
    }
}
