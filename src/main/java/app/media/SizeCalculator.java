/*
 * Resolves a target size for one dimension of a view, preferring the layout parameter, then the
 * view's current size, then the screen's largest dimension.
 */
package app.media;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

public final class SizeCalculator {
    public static Integer screenMaxSize;

    public final View view;
    public final ArrayList pendingListeners = new ArrayList<>();

    public SizeListener sizeListener;

    public SizeCalculator(View view) {
        this.view = view;
    }

    /**
     * Determines the size based on the layout params, the actual size, and the padding.
     */
    public final int resolveSize(int dim, int layoutDimension, int padding) {
        // Padding is subtracted before each check. For example, a layout width of 300 with padding
        // 20 gives 280, while MATCH_PARENT or WRAP_CONTENT go negative and fall through to the
        // view's own size.
        int size = layoutDimension - padding;
        if (size > 0) return size;
        size = dim - padding;
        if (size > 0) return size;

        // wrap_content on a laid out view falls back to the largest screen dimension
        if (!view.isLayoutRequested() && layoutDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
            Context context = view.getContext();
            // The screen size is computed once and cached in a static field shared by all
            // instances.
            if (screenMaxSize == null) {
                final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                com.bumptech.glide.util.Preconditions.checkNotNull(wm, "Argument must not be null");
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                screenMaxSize = Math.max(point.x, point.y);
            }

            return screenMaxSize;
        }

        // When neither size is positive, a view still awaiting layout, or one whose parameter is
        // not wrap_content, yields 0.
        return 0;
    }
}
