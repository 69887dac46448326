package V;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list layout as its orientation helpers read it: u/n the width and height measure modes,
 * V_3/j the width and height, gB/gC/gy/gm the left, right, top and bottom padding, gL/go offset
 * the children, gV the transformed bounds of a child. The static ones give a child's decorated
 * measures from the layout manager of the RecyclerView it is in.
 */
public abstract class ZFy {
    public int u;
    public int n;
    public int V_3;
    public int j;

    public abstract int gB();

    public abstract int gC();

    public abstract int gy();

    public abstract int gm();

    public abstract void gL(int dx);

    public abstract void go(int dy);

    public abstract void gV(Rect out, View child);

    public static RecyclerView.LayoutManager manager(View child) {
        return ((RecyclerView) child.getParent()).getLayoutManager();
    }

    public static int gq(View child) {
        return manager(child).getDecoratedMeasuredHeight(child);
    }

    public static int gZ(View child) {
        return manager(child).getDecoratedMeasuredWidth(child);
    }

    public static int gg(View child) {
        return manager(child).getDecoratedLeft(child);
    }

    public static int gt(View child) {
        return manager(child).getDecoratedTop(child);
    }

    public static int gD(View child) {
        return manager(child).getDecoratedRight(child);
    }

    public static int r(View child) {
        return manager(child).getDecoratedBottom(child);
    }
}
