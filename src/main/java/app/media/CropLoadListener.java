package app.media;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.CropImageActivity;

/**
 * The loading of the image to crop: once it is there, ImageLoadCallback shows it under the crop
 * overlay and wires the crop buttons; if it cannot be read, an error is shown and the screen
 * closes.
 */
public final class CropLoadListener implements RequestListener<Drawable> {
    public final int kind;
    public final CropImageActivity activity;

    public CropLoadListener(int kind, CropImageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ToastUtil.show(this.activity, this.activity.getString(R.string.error), true);
        this.activity.finish();
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The image, its size, the crop overlay and the aspect, rotate and flip buttons are set
        // up by the crop screen's load callback.
        return new ImageLoadCallback(this.kind, this.activity).onResourceReady(resource);
    }
}
