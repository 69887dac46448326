package app.media;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.CropImageActivity;

/**
 * The loading of the image to crop: once it is there its size is kept and the frame takes its
 * aspect ratio; if it cannot be read, an error is shown and the screen closes.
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
        CropImageActivity activity = this.activity;
        activity.sourceDrawable = resource;
        activity.width = resource.getIntrinsicWidth();
        activity.height = resource.getIntrinsicHeight();
        activity.updateAspectRatio();
        // updateAspectRatio has put the image into the view.
        return true;
    }
}
