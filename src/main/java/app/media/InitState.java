package app.media;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;

/**
 * The emoji state of one EditText (kept in flags): whether emoji processing is on, and the callback
 * waiting for the emoji font to load.
 */
public final class InitState {
    public boolean enabled = true;
    public InitCallback callback;
    public EditText flags;

    /**
     * Once the font has loaded (load state 1), reprocesses the attached field's text and puts the
     * selection back where it was.
     */
    public static void update(EditText editText, int loadState) {
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow() || !EmojiCompat.isConfigured()) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiCompat.get().process(text);
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }
}
