package app.media;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

/**
 * Loads list thumbnails through Glide: model gives the source of a position (a Uri, a file or a
 * resource id), which goes into the row's target (a Glide target or an ImageView); release stops
 * the load and frees the row's image.
 */
public final class ClickListener {
    public final Context context;
    public final Object sizeProvider;
    public final Action model;

    public ClickListener(Context context, Object sizeProvider, Action model) {
        this.context = context;
        this.sizeProvider = sizeProvider;
        this.model = model;
    }

    public final void load(int position, Object state, Object target) {
        Object source = this.model.apply(Integer.valueOf(position));
        RequestManager requests = Glide.with(this.context);
        if (target instanceof Target) {
            requests.load(source).into((Target) target);
        } else if (target instanceof ImageView) {
            requests.load(source).into((ImageView) target);
        }
    }

    public final void release(int position, Object target) {
        RequestManager requests = Glide.with(this.context);
        if (target instanceof Target) {
            requests.clear((Target) target);
        } else if (target instanceof View) {
            requests.clear((View) target);
        }
    }

    public final void onBind(int position, Object state, Object target) {
        load(position, state, target);
    }

    public final void unbind(int position, Object target) {
        release(position, target);
    }

    public final void onItemClick(int position, Object target) {
        release(position, target);
    }
}
