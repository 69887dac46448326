package app.media;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A clip row of the timeline without a transition button (view type 1): only the rounded
 * thumbnail frame, which the adapter's callback fills with the clip's thumbnail.
 */
public final class ClipViewHolder extends SelectableViewHolder {
    public final CustomViewTarget<ImageView, Drawable> item;

    public ClipViewHolder(TransitionAdapter adapter, RoundedImageView frame) {
        super(adapter, frame, frame);
        item = new CustomViewTarget<ImageView, Drawable>(frame) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                frame.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                frame.setImageDrawable(errorDrawable);
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                frame.setImageDrawable(placeholder);
            }
        };
    }

    @Override
    public final void bind(int position) {
        adapter.callback.onBind(position, null, item);
    }
}
