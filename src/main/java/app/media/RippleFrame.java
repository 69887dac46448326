package app.media;

import android.content.Context;

/**
 * An image cell of the sticker lists. kind 0 and 1 are square: the height follows the width the
 * grid gives; any other kind measures as a plain image view.
 */
public final class RippleFrame extends BaseView {
    public final int kind;

    public RippleFrame(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (kind == 0 || kind == 1) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
