package app.media;

import android.graphics.drawable.GradientDrawable;

/** The accent-coloured rounded square behind the app's round action buttons. */
public final class RoundedBackgroundDrawable extends GradientDrawable {

    public RoundedBackgroundDrawable(float radius) {
        setColor(0xFF59FFB7);
        setCornerRadius(radius);
    }
}
