package app.media;

import android.view.ViewGroup;

/** The layout params of a list item view; holder is the view holder bound to it. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public ViewHolder holder;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
