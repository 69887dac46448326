/*
 * Keeps a TextInputLayout in step with its EditText after each edit. All the work happens in
 * afterTextChanged, which calls layout.p and then calls layout.x and layout.h when layout.w and
 * layout.gZ are true. It then compares the EditText's line count with the stored one and restores
 * the minimum height to layout.Zg when lines were removed.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputWatcher implements TextWatcher {
    public final EditText editText;
    public final TextInputLayout layout;
    /**
     * The line count from the last edit, or from construction before any edit; only
     * afterTextChanged updates it.
     */
    public int lastLineCount;

    public TextInputWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        TextInputLayout layout = this.layout;
        layout.p(!layout.ZB, false);

        if (layout.w) {
            layout.x(s);
        }

        if (layout.gZ) {
            layout.h(s);
        }

        EditText editText = this.editText;
        int newLineCount = editText.getLineCount();
        int oldLineCount = this.lastLineCount;

        if (newLineCount != oldLineCount) {
            // Reset the minimum height when lines were removed
            if (newLineCount < oldLineCount) {
                int currentMinHeight = editText.getMinimumHeight();
                int defaultMinHeight = layout.Zg;
                // setMinimumHeight is called only when the value differs from layout.Zg. Going
                // from 3 lines to 2 resets it, while going from 2 to 3 only updates lastLineCount.
                if (currentMinHeight != defaultMinHeight) {
                    editText.setMinimumHeight(defaultMinHeight);
                }
            }
            // Stored on any change, including growth, so the next comparison starts from the
            // current count.
            this.lastLineCount = newLineCount;
        }
    }
}
