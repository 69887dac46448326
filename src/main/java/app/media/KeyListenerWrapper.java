/*
 * Wraps another KeyListener. Key-down goes to EmojiCompat first and reaches the wrapped listener
 * only when EmojiCompat does not handle it. Every other call, the input type included, passes
 * straight through.
 */
package app.media;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import androidx.emoji2.text.EmojiCompat;

/**
 * Lets a delete key remove a whole emoji before the wrapped listener sees the key.
 */
public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener listener;

    public KeyListenerWrapper(KeyListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getInputType() {
        return this.listener.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // The || short-circuits, so when EmojiCompat reports the key handled, the wrapped listener
        // is not called and cannot act on the same key press a second time.
        return EmojiCompat.handleOnKeyDown(text, keyCode, event) || this.listener.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.listener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.listener.onKeyOther(view, text, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable text, int states) {
        this.listener.clearMetaKeyState(view, text, states);
    }
}
