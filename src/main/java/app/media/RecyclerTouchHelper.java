package app.media;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Drag and swipe support for a RecyclerView, driven by a callback.
 */
public final class RecyclerTouchHelper extends ItemTouchHelper {

    public RecyclerTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
