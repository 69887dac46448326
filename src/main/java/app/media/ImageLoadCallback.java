/*
 * Receives image load results for two targets chosen by kind. Kind 0 sets up the crop screen once
 * its image arrives and closes the screen on failure. Any other kind records a sticker's load
 * state and width-to-height ratio on a StickerImageHolder. Results return true for the crop screen
 * and false for stickers.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.CropImageActivity;

public final class ImageLoadCallback implements ImageCallback {
    public final int kind;
    public final Object target;

    public ImageLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                CropImageActivity activity = (CropImageActivity) target;
                activity.width = intrinsicWidth;
                activity.height = drawable.getIntrinsicHeight();
                ImageView imageView = activity.imageView;
                imageView.setImageDrawable(drawable);
                activity.sourceDrawable = drawable;
                AspectRatioFrameLayout container = activity.container;
                // The container takes the image's width-to-height ratio using float division, so
                // 1920 by 1080 gives about 1.78.
                container.setAspectRatio((float) activity.width / (float) activity.height);
                // The overlay is assigned to activity.overlay only here, after the image is in
                // place, and CropClickListener action 1 ignores a null overlay. The -1 layout
                // params make the overlay fill the container.
                CropOverlay overlay = new CropOverlay(activity);
                overlay.setId(R.id.view);
                overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                ViewGroup container1 = activity.container;
                container1.addView(overlay);
                activity.overlay = overlay;
                // The ratio, rotate and flip buttons get their listeners only after a successful
                // load: button1 opens the ratio chooser (2), button2 rotates (3) and button3 flips
                // (4).
                activity.findViewById(R.id.button1).setOnClickListener(new CropClickListener(activity, 2));
                activity.findViewById(R.id.button2).setOnClickListener(new CropClickListener(activity, 3));
                activity.findViewById(R.id.button3).setOnClickListener(new CropClickListener(activity, 4));
                return true;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                StickerImageHolder holder = (StickerImageHolder) target;
                holder.loaded = true;
                // For example, a 300 by 150 sticker gives a scale of 2.0.
                holder.scale = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                return false;
            }
        }
    }

    @Override
    public final boolean onLoadFailed(LoadError error) {
        switch (kind) {
            case 0: {
                CropImageActivity activity = (CropImageActivity) target;
                activity.finish();
                return true;
            }
            default: {
                StickerImageHolder holder = (StickerImageHolder) target;
                holder.loaded = false;
                return false;
            }
        }
    }
}
