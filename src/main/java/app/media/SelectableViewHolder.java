/*
 * Base holder for items shown in a RoundedImageView frame, sharing selection and drag state with
 * its TransitionAdapter. A selected item shows a colored stroke at full opacity; an unselected one
 * has no stroke and half opacity. Starting a drag scales the frame to 1.2 over 150 ms. Ending a
 * drag either applies a real move or animates the frame back, and both paths reset the adapter's
 * drag positions afterwards.
 */
package app.media;

import android.content.res.ColorStateList;
import android.view.View;

public abstract class SelectableViewHolder extends RecyclerHolder implements ItemDragListener {
    public final TransitionAdapter adapter;
    public final RoundedImageView frame;

    public SelectableViewHolder(TransitionAdapter adapter, RoundedImageView frame, View view) {
        super(view);
        this.adapter = adapter;
        this.frame = frame;
        frame.setOnClickListener(new ActionClickListener(adapter, 27, this));
    }

    public abstract void bind(int position);

    public final void setSelectedState(boolean selected) {
        var frame = this.frame;
        if (selected) {
            frame.setStrokeColor(ColorStateList.valueOf(0xFF59FFB7));
            frame.setAlpha(1f);
        } else {
            frame.setStrokeColor(null);
            frame.setAlpha(0.5f);
        }
    }

    public void updateSelection(int position) {
        // A selectedPosition of -1 matches no position, so every holder shows as unselected.
        setSelectedState(position == adapter.selectedPosition);
    }

    @Override
    public void onItemSelected() {
        frame.animate().scaleY(1.2f).scaleX(1.2f).setDuration(150L).start();
    }

    @Override
    public void onItemClear() {
        var adapter = this.adapter;
        // Equal positions mean no net move, e.g. an item dragged from 2 to 3 and back to 2: the
        // frame only animates back to normal size.
        if (adapter.dragFromPosition != adapter.dragToPosition) {
            var frame = this.frame;
            frame.setScaleX(1f);
            frame.setScaleY(1f);
            adapter.selectedPosition = -1;
            // Payload 1 sends TransitionAdapter's partial bind to updateSelection only, so visible
            // items redraw as unselected without a full bind.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
            var player = adapter.player;
            // The editor reloads the reordered project and selects the moved item.
            VideoEditorActivity editor = player.getEditor();
            editor.refreshProject();
            editor.setCurrentQuality(adapter.dragToPosition);
        } else {
            frame.animate().scaleY(1f).scaleX(1f).setDuration(150L).start();
        }
        adapter.dragToPosition = -1;
        adapter.dragFromPosition = -1;
    }

}
