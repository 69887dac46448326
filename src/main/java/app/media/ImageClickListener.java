package app.media;

import android.view.View;

/** Takes clicks on a row's drag handle, so that they do not reach the row. kind is the caller's tag. */
public final class ImageClickListener implements View.OnClickListener {
    public final int kind;

    public ImageClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The handle is only for dragging; the click ends here.
    }
}
