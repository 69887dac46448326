/*
 * Forwards to TextView's uniform auto-size APIs, configured either by min size, max size and step
 * or by preset sizes, and to its font-variation setting. setFontVariations returns the framework's
 * result, which is false when the settings string is rejected.
 */
package app.media;

import android.widget.TextView;

public abstract class TextAutoSizeHelper {

    public static void setAutoSizeUniformConfig(TextView textView, int minTextSize, int maxTextSize, int textGranularity, int textUnit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, textGranularity, textUnit);
    }

    public static int getAutoSizeGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    public static void setAutoSizePresetSizes(TextView textView, int[] sizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, unit);
    }

    public static boolean setFontVariations(TextView textView, String variation) {
        return textView.setFontVariationSettings(variation);
    }
}
