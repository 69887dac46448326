package app.media;

import android.view.View;

/** A row of a draggable list: bind fills it for a position. */
public abstract class ItemHolder extends ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);

    /** The row's position in its adapter, or -1 while it has none. */
    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
