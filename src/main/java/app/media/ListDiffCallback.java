package app.media;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares two snapshots of a list for DiffUtil. Kind 1 lists hold ListItem rows, which are the
 * same row when their ids match; other kinds compare the entries themselves.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;
    public final int kind;

    public ListDiffCallback(List oldItems, List newItems, int kind) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = this.oldItems.get(oldPosition);
        Object newItem = this.newItems.get(newPosition);
        if (this.kind == 1) {
            return ((ListItem) oldItem).id == ((ListItem) newItem).id;
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return this.oldItems.get(oldPosition).equals(this.newItems.get(newPosition));
    }
}
