package app.media;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Whether the window's content is laid out inside the system bars, on API 30 and 35.
 */
public final class SdkExtensions {
    public static void setLightStatusBarV35(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setLightStatusBarV30(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
