package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

public final class kpL {
    /**
     * Loads drawable id from targetContext, themed by theme when one is given.
     */
    public static Drawable k(Context ourContext, Context targetContext, int id, Resources.Theme theme) {
        return DrawableDecoderCompat.getDrawable(targetContext, id, theme);
    }
}
