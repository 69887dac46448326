package app.media;

import android.view.View;

/**
 * Gives the view for an adapter position, reusing a scrapped or recycled view where it can.
 */
public interface ViewRecycler {
    View getViewForPosition(int position);
}
