/*
 * Prepares at construction everything a text overlay needs for export frames. This covers a fill
 * paint with a flat colour or horizontal gradient and an optional shadow, a stroke paint for the
 * outline, and two centred static layouts of the same text. draw runs the per-frame step,
 * stretches and rotates around the pivot, then paints the outline beneath the fill. applyResult
 * rescales the alpha of both paints for each frame.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.talribex.videoeditor.App;

/**
 * Draws a text overlay (ShadowStyle) into the export frame: its text centred on the pivot, sized
 * by spacing (text size over frame height), turned and stretched like the overlay, with its
 * outline and shadow.
 */
public final class ShadowLayer extends ScrubController {
    public final ShadowStyle style;
    public final TextPaint paint;
    public final TextPaint outlinePaint;
    public final StaticLayout layout;
    public final StaticLayout outlineLayout;
    public final float centerX;
    public final float centerY;
    public final int layoutWidth;

    public ShadowLayer(ShadowStyle style, int width, int height) {
        super(style);
        this.style = style;
        // Pivot fractions become pixels: pivotX 0.5 on a frame 1920 wide puts the centre at x 960.
        centerX = width * style.pivotX;
        centerY = height * style.pivotY;
        // Clamped to at least 1 so the layout and gradient width stay positive when the frame
        // width is zero.
        layoutWidth = Math.max(1, width);
        // The drawn text is taken from fontName, and null draws an empty string.
        String text = style.fontName != null ? style.fontName : "";

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(FontUtil.getFontTypeface(App.instance, style.alignment));
        // spacing is the text size as a fraction of frame height, so 0.05 on a frame 1080 high
        // gives 54 px.
        paint.setTextSize(style.spacing * height);
        ColorPair color = style.color;
        // Colour kind 1 is a gradient spread across the layout width, and any other kind is a flat
        // colour. A null colour leaves the paint's default.
        if (color != null && color.kind == 1) {
            int[] colors = IteratorUtil.getGradientColors(color.color);
            paint.setShader(new LinearGradient(0, 0, layoutWidth, 0, colors, null, Shader.TileMode.CLAMP));
        } else if (color != null) {
            paint.setColor(color.color);
        }
        float textSize = paint.getTextSize();
        // Shadow sizes are scaled to the text size, and the shadow colour is strokeColor combined
        // with alpha2.
        if (style.radius > 0) {
            int shadowColor = AndroidCompat.withAlphaFloat(style.strokeColor, style.alpha2);
            paint.setShadowLayer(UnitConverter.scaleByTextSize(style.radius, textSize), UnitConverter.scaleByTextSize(style.dx, textSize), UnitConverter.scaleByTextSize(style.dy, textSize), shadowColor);
        }

        // The outline copies the fill's typeface and size, then drops the gradient and the shadow.
        // What remains is a solid shadowColor stroke whose width comes from blurRadius.
        outlinePaint = new TextPaint(paint);
        outlinePaint.setShader(null);
        outlinePaint.clearShadowLayer();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeWidth(UnitConverter.scaleByTextSize(style.blurRadius, textSize));
        outlinePaint.setColor(style.shadowColor);

        // Both layouts share text, width, alignment and line-spacing multiplier so the outline and
        // fill glyphs line up.
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, style.offset)
                .build();
        outlineLayout = StaticLayout.Builder.obtain(text, 0, text.length(), outlinePaint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, style.offset)
                .build();
        // Opacity is squared before scaling to 0..255, so 0.5 gives round(63.75) = 64.
        setAlpha(Math.round(style.opacity * style.opacity * 255));
    }

    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        outlinePaint.setAlpha(alpha);
    }

    @Override
    public final void draw(Canvas canvas, int time, int frameCount) {
        int saved = canvas.save();
        // The base class's per-frame step runs before the canvas is transformed.
        handleTouch(time, frameCount);
        matrix.reset();
        // The horizontal stretch is skipped at 1, while rotation always turns around the same
        // pivot.
        if (style.scaleX != 1) {
            matrix.postScale(style.scaleX, 1, centerX, centerY);
        }
        matrix.postRotate(style.rotation, centerX, centerY);
        canvas.concat(matrix);
        // Moves the layout's origin to the pivot minus half the width and half the height, so the
        // text block is centred on the pivot.
        canvas.translate(centerX - layoutWidth / 2f, centerY - layout.getHeight() / 2f);
        // The outline is drawn first so the fill covers the inner half of the stroke.
        if (style.blurRadius > 0) {
            outlineLayout.draw(canvas);
        }
        layout.draw(canvas);
        // Restoring to the saved count undoes the matrix and the translation for later layers.
        canvas.restoreToCount(saved);
    }

    @Override
    public final void applyResult(FrameState result) {
        // Frame alpha is squared like opacity: alpha 0.5 with opacity 1 gives 0.25 × 255 = 63.75,
        // truncated to 63.
        setAlpha((int) (result.alpha * result.alpha * (style.opacity * style.opacity * 255)));
    }
}
