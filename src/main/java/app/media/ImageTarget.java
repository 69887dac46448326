package app.media;

import android.view.View;

/**
 * A view whose pending image load is to be cleared.
 */
public final class ImageTarget {
    public final View view;

    public ImageTarget(View view) {
        this.view = view;
    }
}
