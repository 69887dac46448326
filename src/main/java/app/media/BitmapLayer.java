/*
 * Decodes a bitmap the first time the layer is drawn, from either a resource id or a content Uri,
 * and then passes drawing on to the superclass. drawContent paints the bitmap stretched into the
 * layer's bounds with its paint, and release recycles it. The loaded flag is set before decoding
 * starts, so a decode that fails or returns null is never retried.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;

import com.talribex.videoeditor.App;

import java.io.InputStream;

public final class BitmapLayer extends OverlayDrawer {
    public Bitmap bitmap;
    /**
     * Once true, it stays true, including after release(), so a released layer does not decode its
     * bitmap again.
     */
    public boolean loaded;
    public final UriItem source;

    public BitmapLayer(UriItem item, int i, int i2) {
        super(item, i, i2);
        this.source = item;
    }

    @Override
    public final void release() {
        // The field is nulled after recycling so that drawContent skips the bitmap instead of
        // drawing a recycled one.
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.bitmap = null;
    }

    @Override
    public final void draw(Canvas canvas, int i, int i2) {
        try {
            if (!this.loaded) {
                this.loaded = true;
                Object source = this.source.getSource();
                // An Integer is treated as a resource id and a Uri is opened through the content
                // resolver; any other source type throws IllegalArgumentException.
                if (source instanceof Integer) {
                    Context context = App.instance;
                    this.bitmap = BitmapFactory.decodeResource(context.getResources(), ((Number) source).intValue());
                } else {
                    if (!(source instanceof Uri)) {
                        throw new IllegalArgumentException();
                    }
                    Context context2 = App.instance;
                    InputStream openInputStream = context2.getContentResolver().openInputStream((Uri) source);
                    try {
                        try {
                            this.bitmap = BitmapFactory.decodeStream(openInputStream);
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                    } catch (Throwable e) {
                        AndroidCompat.closeWithSuppression(openInputStream, e);
                        throw e;
                    }
                    AndroidCompat.closeWithSuppression(openInputStream, null);
                }
            }
            super.draw(canvas, i, i2);
        } catch (Throwable undeclared) {
            // Checked exceptions, such as the one openInputStream can throw for a missing file,
            // propagate unchanged even though draw does not declare them.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void drawContent(Canvas canvas, int i, int i2) {
        // The bitmap is null before the first draw, when decoding returned null, or after release;
        // in those cases nothing is painted. A null source rect means the whole bitmap is scaled
        // into bounds.
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, null, this.bounds, this.paint);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
