/*
 * Static helpers over Android display and audio calls: dp-to-pixel conversion through DensityUtil,
 * a stream's minimum volume and a window's cutout mode.
 */
package app.media;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayUtils {
    public static void readSafeInsetBottom(DisplayCutout cutout) {
        cutout.getSafeInsetBottom();
    }

    public static int getMinStreamVolume(final AudioManager manager) {
        // 3 is AudioManager.STREAM_MUSIC, so this reads the music stream's minimum.
        return manager.getStreamMinVolume(3);
    }

    public static int dpToPxInt(int dpValue) {
        return DensityUtil.dpToPxInt(dpValue);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, final int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
