package app.media;

import android.view.View;

import java.io.IOException;
import java.util.Locale;

/**
 * Small callbacks by kind. 12 and 13 are dials of the text style panel (FilePicker): 12 the
 * background opacity of item, 13 the letter spacing of style. 17 receives the config request's
 * response into the result holder and then raises the done flag. 22 is the listener of an icon
 * overlay, which can be edited but not moved.
 */
public final class FormatHolder implements DialListener, DraggableListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public FormatHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final String formatValue(float value) {
        switch (this.kind) {
            case 13:
                // No label of its own: the dial shows the plain number.
                return null;
            default:
                return Utils.localize(String.format(Locale.ENGLISH, "%d%%", (int) value));
        }
    }

    @Override
    public final void onValueChanged(float value) {
        switch (this.kind) {
            case 12: {
                // The dial shows the background alpha times 100, from 10 to 100.
                ShadowStyle style = (ShadowStyle) this.first;
                style.scale = value / 100.0f;
                ShadowTextView textView = selectedTextView(((FilePicker) this.second).getEditorActivity());
                if (textView != null) {
                    textView.setBackgroundAlpha(style.scale);
                }
                return;
            }
            default: {
                // Spacing 0..1 is shown on 0..10.
                ShadowStyle style = (ShadowStyle) this.second;
                style.padding = value / 10.0f;
                ShadowTextView textView = selectedTextView(((FilePicker) this.first).getEditorActivity());
                if (textView != null) {
                    textView.setLetterSpacing(style.padding);
                }
                return;
            }
        }
    }

    @Override
    public final void onDragFinished() {
    }

    public static ShadowTextView selectedTextView(EditorActivity editor) {
        View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
        return child instanceof ShadowTextView ? (ShadowTextView) child : null;
    }

    /** Kind 17: the request got its response. */
    public final void onResponse(Object response) {
        ((ResultRef) this.second).value = response;
        ((CancelFlag) this.first).cancelled = true;
    }

    /** Kind 17: the request failed; the result stays empty. */
    public final void onFailure(IOException e) {
        ((CancelFlag) this.first).cancelled = true;
    }

    @Override
    public final boolean canEdit() {
        return true;
    }

    @Override
    public final boolean canMove() {
        return false;
    }
}
