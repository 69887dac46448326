package app.media;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;

/** Borderless light ripple behind an icon. */
public final class RippleBackground extends RippleDrawable {
    public RippleBackground() {
        super(ColorStateList.valueOf(0x33FFFFFF), null, null);
    }
}
