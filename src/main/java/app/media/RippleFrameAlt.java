package app.media;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame cell. kind 0 is square (the height follows the width, as in the sticker grid); any
 * other kind measures as a plain FrameLayout.
 */
public final class RippleFrameAlt extends FrameLayout {
    public final int kind;

    public RippleFrameAlt(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (kind == 0) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
