/*
 * Builds a background picker: a title, a row of indicator dots and a horizontal list of background
 * options. onCreateView creates the views; onViewCreated finds them by id, wires a click listener
 * into each dot with its position and the number of 56 dp items that fit across the screen, and
 * hides the third dot unless the host is a TrimActivity. A BackgroundAdapter whose transparency
 * and container flags follow the host type fills the list, and a ThumbnailHighlighter scroll
 * listener gets the layout manager, adapter and dots.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

public final class TrimIndicatorFragment extends BaseFragment {

    public BackgroundAdapter frameAdapter;
    /**
     * Dots in child order, so position i matches the index given to its click listener;
     * onViewCreated only appends to it.
     */
    public final ArrayList indicators = new ArrayList();
    public RecyclerView recyclerView;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        VideoEditorActivity host = getHostActivity();
        boolean isTrim = host instanceof TrimActivity;
        // Integer division: a 1080 px screen at 3x density, where 56 dp is 168 px, fits 6 items.
        int itemCount = MiscUtils.getScreenWidth(host) / AndroidCompat.dpToPxInt(56);
        ViewGroup container = (LinearLayout) view.findViewById(R.id.indicator);
        int indicatorCount = container.getChildCount();

        for (int indicatorIndex = 0; indicatorIndex < indicatorCount; indicatorIndex++) {
            View child = container.getChildAt(indicatorIndex);
            ArrayList list = this.indicators;
            ImageView none = null;
            // A child that is not an ImageView becomes null and the setOnClickListener call
            // throws, so every child must be an ImageView.
            ImageView dot = child instanceof ImageView ? (ImageView) child : none;
            list.add(dot);
            dot.setOnClickListener(new ItemClickListener(this, indicatorIndex, itemCount));
        }

        ArrayList indicators = this.indicators;
        if (!isTrim) {
            // Expects at least three dots; onCreateView asks createIndicatorDots for 3.
            ImageView dot2 = (ImageView) indicators.get(2);
            dot2.setVisibility(View.GONE);
        }

        boolean containerHasChild = isTrim;
        boolean showTransparency = isTrim;
        ActionHandler listeners = new ActionHandler(7, this);
        // Both the transparency option and the container-child flag follow the host type.
        BackgroundAdapter adapter = new BackgroundAdapter(this, true, showTransparency, containerHasChild, false, true, listeners);
        this.frameAdapter = adapter;

        RecyclerView rv = this.recyclerView;

        rv.setAdapter(adapter);

        rv = this.recyclerView;

        BackgroundAdapter receiver = this.frameAdapter;

        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // onCreateView installs a LinearLayoutManager, so this is normally non-null.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }

        rv.addOnScrollListener(new ThumbnailHighlighter((LinearLayoutManager) layoutManager, receiver, indicators));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout rootConstraint = new ConstraintLayout(context);
        rootConstraint.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        View label = ViewFactory.createLabel(context, R.string.background, null, null, 12);
        int labelId = R.id.title;
        label.setId(labelId);

        int paddingPx = AndroidCompat.dpToPxInt(8);
        // Used as the width of both layout params, -1 being MATCH_PARENT.
        int margin = -1;

        View indicatorLayout = MiscUtils.createIndicatorDots(3, context, true);

        ConstraintParams layoutParam = new ConstraintParams(margin, AndroidCompat.dpToPxInt(29));
        layoutParam.topToTop = 0;

        // 8 dp on both sides and below.
        layoutParam.setMargins(AndroidCompat.dpToPxInt(8), 0, AndroidCompat.dpToPxInt(8), AndroidCompat.dpToPxInt(8));
        indicatorLayout.setLayoutParams(layoutParam);

        RecyclerView recycler = new RecyclerView(context, null);
        int recyclerId = R.id.recyclerView;
        recycler.setId(recyclerId);
        // With 8 dp horizontal padding and no clipping, items scroll into the padding instead of
        // being cut at its edge.
        recycler.setClipToPadding(false);
        recycler.setNestedScrollingEnabled(false);
        LinearLayoutManager llManager = new LinearLayoutManager(null, 0, false);
        recycler.setLayoutManager(llManager);

        int padding = paddingPx;
        recycler.setPadding(padding, 0, padding, 0);

        ConstraintParams recyclerLp = new ConstraintParams(margin, AndroidCompat.dpToPxInt(56));
        int recyclerMarginH = AndroidCompat.dpToPxInt(2);
        recyclerLp.setMargins(recyclerMarginH, 0, recyclerMarginH, AndroidCompat.dpToPxInt(4));
        // Places the list below the dot row, using whatever id the dot row carries.
        recyclerLp.topToBottom = indicatorLayout.getId();
        recycler.setLayoutParams(recyclerLp);

        // Children are added in top-to-bottom order: title, dots, list.
        rootConstraint.addView(label);
        rootConstraint.addView(indicatorLayout);
        rootConstraint.addView(recycler);

        return rootConstraint;
    }
}
