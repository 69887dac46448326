package app.media;

import android.view.View;

/**
 * A list cell that only holds space, such as a group separator; it has nothing to bind.
 */
public final class PlaceholderViewHolder extends ListItemHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
