package app.media;

import android.widget.TextView;

/**
 * A folder row of the media chooser's folder dialog; a tap shows that folder's media.
 */
public final class GroupHeader extends ListItemHolder {
    public final TextView label;

    public GroupHeader(GroupViewHolder dialog, TextView label) {
        super(label);
        this.label = label;
        label.setOnClickListener(new ActionClickListener(dialog, 6, this));
    }
}
