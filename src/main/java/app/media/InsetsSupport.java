package app.media;

import android.view.View;

/** Hands window insets of view to listener (null removes it). */
public final class InsetsSupport {

    public static final void setInsetsListener(View view, WindowInsetsListener2 listener) {
        ViewCompatListener.setInsetsListener(view, listener);
    }
}
