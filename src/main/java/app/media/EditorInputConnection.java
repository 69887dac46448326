/*
 * Wraps an EditText's input connection so that delete requests go to EmojiCompat first.
 * EmojiCompat removes an emoji as one unit when the deletion reaches into one. When it handles the
 * delete, true is returned and the wrapped connection is skipped. Otherwise the request passes on
 * unchanged.
 */
package app.media;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;

/**
 * Lets the input method's deletes remove a whole emoji before the wrapped connection sees them.
 */
public final class EditorInputConnection extends InputConnectionWrapper {
    public final EditText editText;

    public EditorInputConnection(EditText editText, InputConnection inputConnection, EditorInfo outAttrs) {
        // false makes the wrapped target fixed; it cannot be replaced later.
        super(inputConnection, false);
        this.editText = editText;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable text = this.editText.getEditableText();
        return EmojiCompat.handleDeleteSurroundingText(this, text, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable text = this.editText.getEditableText();
        // true makes EmojiCompat count both lengths in code points rather than UTF-16 chars.
        return EmojiCompat.handleDeleteSurroundingText(this, text, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
