package app.media;

import android.graphics.Paint;

/**
 * dotCount dots in a row: each animation cycle moves the highlight one dot on, and the
 * highlighted dot and the next swing apart by up to shiftX and shiftY.
 */
public final class DotsIndicatorState extends IndicatorState {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int dotCount;
    public int currentIndex;
    public float radius;
    public float spacing;
    public float strokeWidth;
    public float startOffset;
    public float centerY;
    public float shiftX;
    public float shiftY;
    public float lastFraction;

    public DotsIndicatorState(int dotCount, float radius, float spacing, float strokeWidth, long duration) {
        this.dotCount = dotCount;
        this.radius = radius;
        this.spacing = spacing;
        this.strokeWidth = strokeWidth;
        this.duration = duration;
        this.width = dotCount * 2 * radius + Math.max(0, dotCount - 1) * spacing;
        this.height = 4 * radius;
        this.centerY = 2 * radius;
        this.paint.setStrokeWidth(strokeWidth);
        this.updateListener = animation -> {
            float fraction = animation.getAnimatedFraction();
            // Half a sine wave per cycle, so both dots are back in line when the highlight moves.
            float swing = (float) Math.sin(Math.PI * fraction);
            this.shiftX = swing * this.spacing / 2.0f;
            this.shiftY = swing * this.radius;
            // The fraction falls back when a new cycle starts.
            if (fraction < this.lastFraction && this.dotCount > 0) {
                this.currentIndex = (this.currentIndex + 1) % this.dotCount;
            }
            this.lastFraction = fraction;
            if (this.callback != null) {
                this.callback.invalidate();
            }
        };
    }
}
