/*
 * Builds the panel frame in code: a ConstraintLayout root filling its FrameLayout parent, holding
 * one HorizontalScrollView that wraps a horizontal LinearLayout of identically styled TextViews.
 * The scroll view and the row carry the ids R.id.scrollView and R.id.mContainer. The tabs are left
 * without text here.
 */
package app.media;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

/**
 * The frame of a tabbed editor panel: a horizontally scrolling row (scrollView) of tabCount empty
 * text tabs (in mContainer) at the top of the root; the panel adds its content below.
 */
public final class ContainerFactory {

    public static final ConstraintLayout createContainer(Context context, int tabCount) {
        ConstraintLayout root = new ConstraintLayout(context);
        // -1 is MATCH_PARENT, so the root fills its parent in both directions.
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setId(R.id.scrollView);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setId(R.id.mContainer);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // Converted once before the loop; every tab gets 12 dp of left and right padding and none
        // on top or bottom.
        int padding = AndroidCompat.dpToPxInt(12);
        for (int i = 0; i < tabCount; i++) {
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(13.0f);
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
            tab.setTextColor(-1);
            tab.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
            tab.setPadding(padding, 0, padding, 0);
            // -2 is WRAP_CONTENT, so each tab is as wide as its text and 42 dp tall. A tabCount of
            // 0 or less leaves the row empty.
            tabs.addView(tab, new LinearLayout.LayoutParams(-2, AndroidCompat.dpToPxInt(42)));
        }
        scrollView.addView(tabs);
        // Full width and wrapped height. A topToTop of 0 points at the parent, so the scroll
        // view's top is pinned to the root's top.
        ConstraintParams params = new ConstraintParams(-1, -2);
        params.topToTop = 0;
        scrollView.setLayoutParams(params);
        root.addView(scrollView);
        return root;
    }
}
