package app.media;

import android.widget.TextView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/** Turns emoji processing of a TextView on or off through androidx's EmojiTextViewHelper. */
public final class HelperImpl {
    public final EmojiTextViewHelper helper;

    public HelperImpl(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    public final void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    public final void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }
}
