/*
 * Passes a view and its insets listener straight to InsetsSupport.
 */
package app.media;

import android.view.View;

public final class InsetsUtils {

    public static final void setListener(View view, WindowInsetsListener2 listener) {
        InsetsSupport.setInsetsListener(view, listener);
    }
}
