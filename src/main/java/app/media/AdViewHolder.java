/*
 * List row for an ad item. It looks up its headline, body and media frame once, then swaps the
 * single view inside the media frame to match the content kind requested. obtainMediaView reuses
 * the existing child when it is already the right kind; otherwise it clears the frame and installs
 * a new view. dim and highlight fade the whole row for selection feedback.
 */
package app.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

public final class AdViewHolder extends ViewHolder implements SelectionListener {
    public static final int TYPE_TEXT = 0;
    public final ConstraintLayout container;
    public final TextView headline;
    public final TextView body;
    public final FrameLayout mediaContainer;
    public final ItemSource host;

    public AdViewHolder(ItemSource page, ConstraintLayout root) {
        super(root);
        this.host = page;
        this.container = root;
        this.headline = root.findViewById(R.id.textView2);
        this.body = root.findViewById(R.id.textView1);
        this.mediaContainer = root.findViewById(R.id.view1);
        root.setOnClickListener(new ActionClickListener(this, 0, page));
        root.findViewById(R.id.imageView1).setOnClickListener(new ImageClickListener(0));
    }

    /**
     * Type 0 gives a centered, single-line, 20sp white TextView, type 1 gives an AnimatedImageView
     * fed by the host's animation source, and any other value gives a plain ImageView. Only child
     * 0 is inspected, so two calls with the same type return the same view.
     */
    public final View obtainMediaView(int type) {
        FrameLayout frame = this.mediaContainer;
        View current = frame.getChildAt(0);
        ItemSource page = this.host;
        View candidate;
        if (type == TYPE_TEXT) {
            if (current instanceof TextView) return current;
            TextView tv = new TextView(page.getContext());
            tv.setGravity(17);
            tv.setTextSize(20.0f);
            tv.setSingleLine();
            tv.setTypeface(AppUtils.getIranYekanTypeface(tv.getContext(), 2));
            tv.setTextColor(-1);
            tv.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            frame.removeAllViews();
            // An outgoing AnimatedImageView gets detach(null) after removal, both in this branch
            // and in the shared path below.
            if (current != null && current instanceof AnimatedImageView) ((AnimatedImageView) current).detach(null);
            frame.addView(tv);
            return tv;
        } else if (type == 1) {
            if (current instanceof AnimatedImageView) return current;
            candidate = new AnimatedImageView(page.getContext(), page.getAnimationSource());
        } else {
            // The AnimatedImageView exclusion stops an animated child from being reused when a
            // plain image is requested.
            if (current instanceof ImageView && !(current instanceof AnimatedImageView)) return current;
            candidate = new ImageView(page.getContext());
        }
        candidate.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frame.removeAllViews();
        if (current != null && current instanceof AnimatedImageView) ((AnimatedImageView) current).detach(null);
        frame.addView(candidate);
        return candidate;
    }

    @Override
    public final void dim() {
        this.container.animate().alpha(0.5f).setDuration(150L).start();
    }

    @Override
    public final void highlight() {
        this.container.animate().alpha(1.0f).setDuration(150L).start();
    }
}
