/*
 * Image view that switches its image tint between two fixed colors whenever its activated state
 * changes.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;

public final class TintedImageView extends BaseView {
    public TintedImageView(Context context) {
        super(context);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        setImageTintList(ColorStateList.valueOf(activated ? 0xFF59FFB7 : 0xFFD3DEDE));
    }
}
