package app.media;

import android.view.View;

/** A row with nothing to bind: the font list's add button and spacer. */
public final class SimpleViewHolder extends ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
