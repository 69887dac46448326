package app.media;

import android.widget.ImageView;

/**
 * Something showing one image in imageView.
 */
public class ImageHolder {
    public ImageView imageView;
}
