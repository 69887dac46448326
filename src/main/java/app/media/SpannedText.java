package app.media;

import android.text.Spannable;

/**
 * Holds the spannable that matched spans are set on.
 */
public final class SpannedText {
    public final Spannable spannable;

    public SpannedText(Spannable spannable) {
        this.spannable = spannable;
    }

    public final void setSpan(Object span, int start, int end, int flags) {
        this.spannable.setSpan(span, start, end, flags);
    }
}
