package app.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list layout as the scrollbar math reads it: child count, and a child's adapter position. */
public abstract class LayoutManager2 {
    public abstract int getChildCount();

    public static int getPosition(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }
}
