package app.media;

import android.view.View;

/** The end icon of a text field: its button and the long-click listener set on it. */
public final class EndIconHost {
    public final View iconButton;
    public View.OnLongClickListener longClickListener;

    public EndIconHost(View iconButton) {
        this.iconButton = iconButton;
    }
}
