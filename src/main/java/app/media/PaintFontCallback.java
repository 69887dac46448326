package app.media;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Font callback for a text paint: a fetched typeface is applied to the paint, then handed on to
 * callback (never as animated).
 */
public final class PaintFontCallback extends AndroidCompat {
    public final TextStyle textStyle;
    public final Context context;
    public final TextPaint textPaint;
    public final AndroidCompat callback;
    public int mode;

    public PaintFontCallback(TextStyle textStyle, Context context, TextPaint textPaint, AndroidCompat callback) {
        super(0);
        this.textStyle = textStyle;
        this.context = context;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean animate) {
        textStyle.applyFontToPaint(context, textPaint, typeface);
        callback.applyTypeface(typeface, false);
    }

    @Override
    public final void setMode(int mode) {
        this.mode = mode;
        callback.setMode(mode);
    }

    @Override
    public final Object getPayload() {
        return callback;
    }
}
