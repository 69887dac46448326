package app.media;

import android.view.View;
import android.view.WindowInsets;

import com.talribex.videoeditor.R;

/** Elevation and window-insets listener helpers of a view. */
public final class ViewCompatListener {
    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    /** Hands the view's window insets to listener; null removes the listener. */
    public static void setInsetsListener(View view, WindowInsetsListener2 listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null : new WindowInsetsListener(view, listener));
    }

    public static void attach(View view, WindowInsetsListener2 listener) {
        setInsetsListener(view, listener);
    }

    /** Before API 30, passes the insets to the inset animation callback of view, if it has one. */
    public static void dispatchInsets(WindowInsets insets, View view) {
        Object callback = view.getTag(R.id.tag_window_insets_animation_callback);
        if (callback instanceof View.OnApplyWindowInsetsListener) {
            ((View.OnApplyWindowInsetsListener) callback).onApplyWindowInsets(view, insets);
        }
    }
}
