package app.media;

import android.widget.EditText;

/**
 * Fields are typed Object because two roles share this class. For an emoji-enabled EditText
 * (made by StateDrawable) editText is the field and state its InitState. For a video output
 * (FrameScheduler) renderState is its RenderState or PlaybackState and format the last output
 * Format2.
 */
public final class EditTextWrapper {
    public Object editText;
    public Object state;
    public Object renderState;
    public Object format;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
        InitState initState = new InitState();
        initState.flags = editText;
        this.state = initState;
    }
}
