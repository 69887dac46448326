package app.media;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;

/** Pixel channel swaps, caption sample output and end-icon clickability. */
public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    /** Swaps the red and blue channels of an ARGB pixel (GL read-back order to bitmap order). */
    public static int swapRedBlue(int pixel) {
        return (pixel & 0xFF00FF00) | ((pixel & 0xFF) << 16) | ((pixel >> 16) & 0xFF);
    }

    /** Writes the caption samples of one SEI payload to every output. */
    public static void consumeSamples(long timeUs, BufferReader reader, Object[] outputs) {
        TrackOutput[] trackOutputs = new TrackOutput[outputs.length];
        for (int i = 0; i < outputs.length; i++) {
            trackOutputs[i] = (TrackOutput) outputs[i];
        }
        CeaUtil.consume(timeUs, reader.array, trackOutputs);
    }

    /** Makes the icon clickable and focusable only while it has a click or long-click listener. */
    public static void setLongClickListener(View icon, View.OnLongClickListener listener) {
        icon.setOnLongClickListener(listener);
        boolean hasClick = icon.hasOnClickListeners();
        boolean hasLongClick = listener != null;
        boolean clickable = hasClick || hasLongClick;
        icon.setFocusable(clickable);
        icon.setClickable(hasClick);
        icon.setLongClickable(hasLongClick);
        ViewCompat.setImportantForAccessibility(icon, clickable ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
