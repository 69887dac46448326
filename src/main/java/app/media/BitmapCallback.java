package app.media;

import android.graphics.Bitmap;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * kind 4: the frame read from the preview for picture extraction. It is written as a JPEG and
 * saved to the gallery; a failure is reported with a snackbar.
 */
public final class BitmapCallback {
    public final TrimActivity activity;
    public final int kind;

    public BitmapCallback(TrimActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onBitmap(Bitmap bitmap) {
        TrimActivity activity = this.activity;
        if (bitmap == null) {
            BaseActivity.showSnackBar(activity, R.string.error, 2);
            return;
        }
        File file = new File(activity.getCacheDir(), "frame.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } finally {
                out.close();
            }
            VideoMediaHelper.saveImageToGallery(activity, file, "jpeg");
        } catch (Exception e) {
            BaseActivity.showSnackBar(activity, R.string.error, 2);
        } finally {
            file.delete();
        }
    }
}
