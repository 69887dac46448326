package app.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import V.ZFy;

/**
 * A list layout with its size and padding, and the child positions and decorated edges read from
 * the RecyclerView a child is in. snapScroller is the scroller currently driving it.
 */
public abstract class LayoutManagerHelper extends ZFy {
    public int width;
    public int height;
    public SnapScroller snapScroller;

    public abstract boolean canScrollHorizontally();

    public abstract boolean canScrollVertically();

    public abstract int getPaddingLeft();

    public abstract int getPaddingRight();

    public abstract int getPaddingTop();

    public abstract int getPaddingBottom();

    public abstract void scrollToPosition(int position);

    public static int getPosition(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }

    public static int getDecoratedLeft(View child) {
        return gg(child);
    }

    public static int getDecoratedRight(View child) {
        return gD(child);
    }

    public static int getDecoratedTop(View child) {
        return gt(child);
    }

    public static int getDecoratedBottom(View child) {
        return r(child);
    }
}
