/*
 * On bind, the adapter's callback is asked to load the thumbnail for the position into item, a
 * Glide view target on frame. Glide may deliver the loaded image, the error drawable or the
 * placeholder; each is passed to the same ActionHandler.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A clip row of the timeline: the thumbnail frame, a button that picks the transition after the
 * clip, and a spacer. The adapter's callback draws the clip's thumbnail into item.
 */
public final class TransitionViewHolder extends SelectableViewHolder {
    public final TransitionAdapter transitionAdapter;
    public final CustomViewTarget<ImageView, Drawable> item;

    public TransitionViewHolder(TransitionAdapter adapter, LinearLayout layout) {
        // The layout's first child must be a RoundedImageView, or the cast throws.
        super(adapter, (RoundedImageView) layout.getChildAt(0), layout);
        this.transitionAdapter = adapter;
        final ActionHandler show = new ActionHandler(25, this);
        item = new CustomViewTarget<ImageView, Drawable>(frame) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                show.apply(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                show.apply(errorDrawable);
            }

            @Override
            public void onResourceCleared(Drawable placeholder) {
                // Cleared requests also go through show, passing Glide's placeholder, which may be
                // null.
                show.apply(placeholder);
            }
        };
        // The second child's click goes to ActionClickListener with kind 26 and the adapter.
        layout.getChildAt(1).setOnClickListener(new ActionClickListener(this, 26, adapter));
    }

    public final int getBoundPosition() {
        // RecyclerView returns NO_POSITION (-1) while the holder is not bound to the adapter.
        return getBindingAdapterPosition();
    }

    @Override
    public final void bind(int position) {
        transitionAdapter.callback.onBind(position, null, item);
    }
}
