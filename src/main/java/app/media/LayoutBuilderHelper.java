package app.media;

import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;

/**
 * The DynamicLayout.Builder steps of the API 28+ path, set like the constructor used before it:
 * unlimited width, normal alignment, spacing 0/0, no padding, simple breaks, no hyphens or
 * ellipsis.
 */
public abstract class LayoutBuilderHelper {

    public static DynamicLayout.Builder obtainBuilder(CharSequence text, TextPaint paint) {
        return DynamicLayout.Builder.obtain(text, paint, Integer.MAX_VALUE);
    }

    public static DynamicLayout.Builder withLineSpacing(DynamicLayout.Builder builder) {
        return builder.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 0.0f);
    }

    public static DynamicLayout.Builder withIncludePad(DynamicLayout.Builder builder) {
        return builder.setIncludePad(false);
    }

    public static DynamicLayout.Builder withBreakStrategy(DynamicLayout.Builder builder) {
        return builder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
    }

    public static DynamicLayout.Builder withHyphenation(DynamicLayout.Builder builder) {
        return builder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
    }

    public static DynamicLayout.Builder withEllipsize(DynamicLayout.Builder builder) {
        return builder.setEllipsize(null);
    }
}
