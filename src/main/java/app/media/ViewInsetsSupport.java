/*
 * Forwards to ViewCompatListener.setInsetsListener, so passing a null listener removes the view's
 * insets listener.
 */
package app.media;

import android.view.View;

public abstract class ViewInsetsSupport {

    public static void setOnApplyWindowInsetsListener(View view, WindowInsetsListener2 listener) {
        ViewCompatListener.setInsetsListener(view, listener);
    }
}
