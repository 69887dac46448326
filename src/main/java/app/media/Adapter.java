package app.media;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters. callback passes batched list changes on to this adapter;
 * bindItem and onViewRecycled(holder, position) are the hooks the subclasses fill in.
 */
public abstract class Adapter extends RecyclerView.Adapter<ViewHolder> {
    public final AdapterListUpdateCallback callback = new AdapterListUpdateCallback(this);

    public final void notifyInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        onViewRecycled(holder, holder.getBindingAdapterPosition());
    }

    public void onViewRecycled(ViewHolder holder, int position) {
    }
}
