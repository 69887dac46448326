package app.media;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Draws a shape overlay: its drawable, sized to the layer's bounds, is set by the renderer. */
public final class AudioLayer extends OverlayDrawer {
    public Drawable drawable;

    public AudioLayer(AudioItem item, int width, int height) {
        super(item, width, height);
    }

    @Override
    public final void setAlpha(int alpha) {
        super.setAlpha(alpha);
        if (this.drawable != null) {
            this.drawable.setAlpha(alpha);
        }
    }

    @Override
    public final void drawContent(Canvas canvas, int time, int state) {
        if (this.drawable != null) {
            this.drawable.draw(canvas);
        }
    }
}
