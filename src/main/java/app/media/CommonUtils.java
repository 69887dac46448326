/*
 * Holds MPEG audio lookup tables (MIME types, sample rates and bitrates per layer and version) and
 * three small helpers: window inset fitting, string concatenation, and turning a stored one-based
 * enum code into its ordinal.
 */
package app.media;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class CommonUtils {
    public static final String[] MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    public static final int[] BITRATES_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_L3_V1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_L2_V2 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] BITRATES_L3_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    /**
     * Passing false lets the content draw behind the system bars.
     */
    public static void setWindowDecorFits(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /**
     * A null value appends the text "null".
     */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Ordinal of a stored enum value (1 for the first constant); 0 stands for null.
     */
    public static int toStateCode(int value) {
        // Zero encodes null, so it throws here; otherwise 3 gives ordinal 2.
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
