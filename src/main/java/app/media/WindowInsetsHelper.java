/*
 * Static helper that registers an androidx insets listener on a view through ViewCompat, which
 * handles the platform differences.
 */
package app.media;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public abstract class WindowInsetsHelper {

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
