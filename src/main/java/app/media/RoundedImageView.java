package app.media;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;

/** An image view drawn inside a shape (Material's ShapeableImageView). */
public class RoundedImageView extends ShapeableImageView {

    public RoundedImageView(Context context) {
        super(context);
    }
}
