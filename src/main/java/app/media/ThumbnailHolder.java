package app.media;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.talribex.videoeditor.R;

/**
 * A media thumbnail row of MediaThumbnailAdapter. The adapter's loader draws into target, which
 * puts the image on thumbnailView; a tap or a long press hands the row's item to the adapter's host.
 */
public class ThumbnailHolder extends ViewHolder {
    public final MediaThumbnailAdapter adapter;
    public final ImageView thumbnailView;
    public final LoadState loadState = new LoadState();
    public final CustomViewTarget<ImageView, Drawable> target;

    public ThumbnailHolder(MediaThumbnailAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;
        thumbnailView = root instanceof ImageView ? (ImageView) root : (ImageView) root.findViewById(R.id.imageView);
        final ActionHandler show = new ActionHandler(21, this);
        target = new CustomViewTarget<ImageView, Drawable>(thumbnailView) {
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
                show.apply(placeholder);
            }
        };
        root.setOnClickListener(new ActionClickListener(this, 14, adapter));
        // A long press hands the row's item to the host with true (the project list asks to delete).
        root.setOnLongClickListener(view -> {
            int index = getPosition();
            if (index < 0) return false;
            ((kotlin.jvm.functions.Function2) adapter.host).invoke(adapter.items.get(index), Boolean.TRUE);
            return true;
        });
    }

    /**
     * The request a row is bound to; binding a new position drops the previous one.
     */
    public static final class LoadState {
        public Object request;

        public final void C(Object request) {
            this.request = request;
        }
    }
}
