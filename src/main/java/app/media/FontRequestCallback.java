/*
 * Receives the result of an asynchronous font request for one TextStyle. On success it applies the
 * style's textStyle flags to the delivered typeface, stores it and hands it to the callback. On
 * failure it still marks the style loaded and passes the failure mode on.
 */
package app.media;

import android.graphics.Typeface;

public final class FontRequestCallback extends StringUtil {
    public final TextStyle style;
    public final AndroidCompat callback;

    public FontRequestCallback(TextStyle textStyle, AndroidCompat androidCompat) {
        this.style = textStyle;
        this.callback = androidCompat;
    }

    @Override
    public final void onFailed(int mode) {
        style.isLoaded = true;
        callback.setMode(mode);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        TextStyle textStyle = style;
        textStyle.typeface = Typeface.create(typeface, textStyle.textStyle);
        textStyle.isLoaded = true;
        Typeface typeface2 = textStyle.typeface;
        // Passes false here, while TextStyle.requestFontAsync passes true when it already has the
        // typeface.
        callback.applyTypeface(typeface2, false);
    }
}
