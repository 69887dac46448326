package app.media;

import com.talribex.videoeditor.R;

/**
 * Attribute sets read by the editor views, with the index of each attribute they look up.
 */
public final class Styleables {
    public static final int[] EDIT_TEXT = R.styleable.AppCompatTextView;
    public static final int EDIT_TEXT_EMOJI_ENABLED = R.styleable.AppCompatTextView_emojiCompatEnabled;
}
