/*
 * Holds one tile of the style list: the root's first child shows the styled sample text, and
 * R.id.view is its indicator.
 */
package app.media;

import android.view.View;
import android.widget.FrameLayout;

import com.talribex.videoeditor.R;

/** A text-style preview tile; a click hands its style to the adapter's dispatcher. */
public final class TextStyleViewHolder extends ViewHolder {
    public final ToolsAdapter adapter;
    public final FrameLayout root;
    public final ShadowTextView textView;
    public final View indicator;

    public TextStyleViewHolder(ToolsAdapter adapter, FrameLayout root) {
        super(root);
        this.adapter = adapter;
        this.root = root;
        // The root's first child must be a ShadowTextView; any other view there throws
        // ClassCastException here.
        this.textView = (ShadowTextView) root.getChildAt(0);
        this.indicator = root.findViewById(R.id.view);
        // The listener gets this holder and the adapter; kind 25 picks its action.
        root.setOnClickListener(new ActionClickListener(this, 25, adapter));
    }
}
