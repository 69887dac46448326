/*
 * Mutable state shared with CircularProgressView. The view reads the paints, bounds, sweepAngle
 * and displayValue when drawing, and writes percent and displayValue when progress is set.
 * updateSweepAngle is the step that turns displayValue into the arc angle and the label, so it
 * must follow any change of displayValue for the drawing to match.
 */
package app.media;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;

/**
 * The state of a progress ring: the value shown (displayValue, 0..100) and the target (percent),
 * the paints of the track, arc and text, the text and its layout, and the animators.
 */
public final class CircularProgressState {
    public View hostView;
    public int direction;
    public float gradientAngle;
    public boolean indeterminate;
    public int startAngle;
    /**
     * displayValue is what gets drawn; percent is the target last passed to setProgress.
     */
    public float displayValue;
    public float percent;
    public float sweepAngle;
    public int rotation;
    public int gradientType;
    public int iconRes;
    public int paddingTop;
    public float progressOffset;
    public float maxValue;
    public float minValue;
    public boolean shouldDrawText;
    public int strokeWidth;
    public int labelColor;
    public int borderWidth;
    public Paint.Cap strokeCap;
    /**
     * When set, onDraw reuses this rectangle as its drawing bounds and overwrites it on every
     * frame.
     */
    public RectF outerBounds;
    public RectF innerBounds;
    public int textColor;
    public float textSize;
    public int alphaValue;
    public int gradientOffset;
    public Paint paint;
    public Paint trackPaint;
    public Paint arcPaint;
    public TextPaint textPaint;
    public Typeface typeface;
    public DigitFormatter numberFormat;
    public Editable text;
    public Layout layout;
    public Shader shader;
    public Object listener;
    public Object valueFormatter;
    public ValueAnimator rotateAnimator;
    public ValueAnimator fadeAnimator;
    public ValueAnimator dotAnimator;
    public ValueAnimator sweepAnimator;
    public ValueAnimator pulseAnimator;

    /** The arc follows displayValue: 100 is a full turn. */
    public final void updateSweepAngle() {
        // Clamped before scaling, so 50 gives 180 degrees, 130 gives the full 360, and a negative
        // value draws no arc.
        this.sweepAngle = Math.max(0.0f, Math.min(100.0f, this.displayValue)) * 3.6f;
        // The label is rewritten in place only when both the Editable and the formatter exist;
        // otherwise only the angle changes.
        if (this.text != null && this.numberFormat != null) {
            this.text.replace(0, this.text.length(), this.numberFormat.format(this.displayValue));
        }
    }
}
