/*
 * Layout cursor for a RecyclerView-style layout. It holds the position to fill next, the step
 * direction and space counters. nextViewForPosition hands out views either from a list of
 * ViewHolders or from a ViewRecycler, and updateFocusPosition moves the cursor to the nearest
 * remaining list entry.
 */
package app.media;

import android.view.View;

import java.util.List;

public final class ChildAnchorState {
    public int availableSpace;
    public int currentPosition;
    public boolean hasFocus;
    public boolean hasMore;
    public int lastScrollDelta;
    public int layoutDirection;
    public int scrollOffset;
    public int step;
    /**
     * When non-null, views come only from this list and the recycler is not asked.
     */
    public List views;
    public int offset;
    public int extraSpace;
    public int noRecycleSpace;

    /**
     * Picks the non-removed list view, other than the given one, whose position is nearest at or
     * past currentPosition in the step direction. A distance of 0 ends the search at once, and no
     * candidate sets -1. Example: currentPosition 5 with views at 4, 7 and 9: step 1 gives
     * distances -1, 2 and 4 and picks 7; step -1 gives 1, -2 and -4 and picks 4.
     */
    public final void updateFocusPosition(View view) {
        int distance;
        int size = this.views.size();
        View closest = null;
        int minDistance = Integer.MAX_VALUE;
        for (int index = 0; index < size; index++) {
            View itemView = ((ViewHolder) this.views.get(index)).itemView;
            ItemLayoutParams itemLayoutParams = (ItemLayoutParams) itemView.getLayoutParams();
            if (itemView != view && !itemLayoutParams.holder.isRemoved() && (distance = (itemLayoutParams.holder.getPosition() - this.currentPosition) * this.step) >= 0 && distance < minDistance) {
                if (distance == 0) {
                    closest = itemView;
                    break;
                } else {
                    closest = itemView;
                    minDistance = distance;
                }
            }
        }
        if (closest == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((ItemLayoutParams) closest.getLayoutParams()).holder.getPosition();
        }
    }

    /**
     * In list mode the cursor jumps to the next listed position rather than currentPosition plus
     * step, and a position absent from the list returns null. In recycler mode the cursor advances
     * by step.
     */
    public final View nextViewForPosition(ViewRecycler viewRecycler) {
        if (this.views != null) {
            int size = this.views.size();
            for (int i = 0; i < size; i++) {
                View itemView = ((ViewHolder) this.views.get(i)).itemView;
                ItemLayoutParams itemLayoutParams = (ItemLayoutParams) itemView.getLayoutParams();
                if (!itemLayoutParams.holder.isRemoved() && this.currentPosition == itemLayoutParams.holder.getPosition()) {
                    updateFocusPosition(itemView);
                    return itemView;
                }
            }
            return null;
        }
        View viewForPosition = viewRecycler.getViewForPosition(this.currentPosition);
        this.currentPosition += this.step;
        return viewForPosition;
    }
}
