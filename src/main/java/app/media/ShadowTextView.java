/*
 * Draws its text itself, line by line through a TextDrawer, over an optional background drawable,
 * with an outline stroke and a shadow whose sizes follow the text size. setText splits the text
 * into lines via setLines. setBackgroundStyle builds the background, and updateBackgroundBounds,
 * run from it and from onSizeChanged, sizes it for the current line count. Outline and shadow
 * values are stored unscaled and converted with UnitConverter.scaleByTextSize whenever they or the
 * text size change. setAlpha and setScaleX multiply by stored defaults, and getAlpha divides that
 * default back out.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.TextView;

import java.util.ArrayList;

import V.DBx;
import kotlin.jvm.internal.Intrinsics;

public class ShadowTextView extends BaseTextView implements OutlineTarget {

    /**
     * Null when setBackgroundStyle got style 0. A LayerDrawable here holds the styled drawable at
     * index 0 and a ShapeDrawable at index 1.
     */
    public Drawable background;
    /**
     * Null until the first setLines call; may be empty, which skips text drawing in onDraw.
     */
    public ArrayList<CharSequence> lines;

    public final RectF backgroundBounds;
    /**
     * Fractions of the text size: x gives left and right padding, y gives top and bottom.
     */
    public Vec2 customPadding;

    public float defaultAlpha;
    public float defaultScaleX;

    public Path drawPath;

    /**
     * Width last passed to setOutlineWidth; outlineWidth is this times the latest setOutlineScale
     * factor.
     */
    public float baseOutlineWidth;

    public float outlineWidth;
    public int outlineColor;

    /**
     * Shadow values as passed in, before scaling by text size; setTextSize rescales from them.
     */
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    /**
     * Opacity combined into the shadow colour in setShadowLayer.
     */
    public float shadowOpacity;

    /**
     * Range 0 to 1, turned into 0 to 255 in onDraw.
     */
    public float backgroundAlpha;

    /**
     * Left and top stay 0; onDraw sets right and bottom to the view's size.
     */
    public final RectF textBounds;
    /**
     * Reused on every draw and refilled from the view's current shadow before lines are drawn.
     */
    public final ShadowConfig shadowParams;

    public LinearGradient gradient;
    public int gradientColor;

    public int justifyType;

    public ColorPair style;
    public TextDrawer textDraw;

    public ShadowTextView(Context context) {
        super(context, null);
        this.shadowOpacity = 0.27f;
        this.backgroundBounds = new RectF();
        this.customPadding = new Vec2(0.2f, 0.1f);
        this.backgroundAlpha = 1.0f;
        this.textBounds = new RectF();
        this.shadowParams = new ShadowConfig(0.0f, 0.0f, 0.0f, 0);
        this.textDraw = new TextDrawer();
        this.defaultAlpha = 1.0f;
        this.defaultScaleX = 1.0f;

        // 17 is Gravity.CENTER, and the paint centres text horizontally too; setJustifyType can
        // change the paint alignment later.
        setGravity(17);
        getPaint().setTextAlign(Paint.Align.CENTER);
        try {
            // 2 is LAYER_TYPE_HARDWARE; any exception is swallowed, leaving the default layer
            // type.
            setLayerType(2, null);
        } catch (Exception ignored) {
        }
    }

    private void setCustomPadding(float textSize) {
        Vec2 vec2 = this.customPadding;
        // The casts truncate: a 50 px text size gives 10 px left and right and 5 px top and bottom
        // with the default (0.2, 0.1).
        int i = (int)(vec2.x * textSize);
        int i2 = (int)(textSize * vec2.y);
        setPadding(i, i2, i, i2);
    }

    public final void updateBackgroundBounds(int width, int height) {
        if (this.background != null) {
            ArrayList<CharSequence> arrayList = this.lines;
            // Height of one line; with lines null or empty the divisor is 1. For a 300 px view
            // holding three lines it is 100.
            float size = height / (float)Math.max(1, arrayList != null ? arrayList.size() : 0);
            int[] insetRectF = AppUtils3.computeInsetRect(
                this.backgroundBounds,
                size,
                0,
                0,
                width,
                height);

            // The four ints are used as left, top, right and bottom.
            this.background.setBounds(insetRectF[0], insetRectF[1], insetRectF[2], insetRectF[3]);

            if (this.background instanceof LayerDrawable) {
                // Index 1 is the ShapeDrawable added by setBackgroundStyle; its gradient runs
                // across the inset rectangle's width and is rebuilt on each resize.
                ShapeDrawable shapeDrawable = (ShapeDrawable) ((LayerDrawable)this.background).getDrawable(1);
                shapeDrawable.setBounds(insetRectF[0], insetRectF[1], insetRectF[2], insetRectF[3]);
                shapeDrawable.getPaint().setShader(new LinearGradient(0.0f,
                    0.0f,
                    (float)(insetRectF[2] - insetRectF[0]),
                    0.0f,
                    AppUtils3.getGradientColors(this.style.color),
                    null,
                    Shader.TileMode.CLAMP));
            }
        }
    }

    @Override
    public final void reset() {}

    @Override
    public float getAlpha() {
        // Undoes the default multiplier: with defaultAlpha 0.5, setAlpha(0.8) stores 0.4 and this
        // returns 0.8.
        return super.getAlpha() / getDefaultAlpha();
    }

    public float getDefaultAlpha() {
        return defaultAlpha;
    }

    public float getDefaultScaleX() {
        return defaultScaleX;
    }

    public Path getDrawPath() {
        return this.drawPath;
    }

    public final int getJustifyType() {
        return justifyType;
    }

    public final int getOutlineColor() {
        return this.outlineColor;
    }

    public final float getShadowOpacity() {
        return this.shadowOpacity;
    }

    public final TextDrawer getTextDraw() {
        return this.textDraw;
    }

    @Override
    public final boolean setClipPath(Path path) {
        // Nothing changes only when both the current and the new path are null; a null path clears
        // an existing clip.
        if (getDrawPath() != null || path != null) {
            setDrawPath(path);
            invalidate();
            return true;
        }
        return false;
    }

    public final void setBackgroundStyle(byte b, ColorPair layerParams) {
        Drawable drawable;
        this.style = layerParams;
        // b is a signed byte, so values above 127 arrive negative. They take the gradient branch,
        // as 1 to 3 do, and 0 gives no background; only 4 to 127 use createStyledDrawable.
        if (b != 0 && b > 3) {
            Drawable styledDrawable = AppUtils3.createStyledDrawable(
                getContext(),
                this.lines != null ? this.lines.size() : 1,
                b);

            // kind 0 tints with one colour by multiplying. Any other kind layers a ShapeDrawable
            // in multiply mode, whose gradient shader is set later in updateBackgroundBounds.
            if (layerParams.kind == 0) {
                styledDrawable.setColorFilter(new PorterDuffColorFilter(layerParams.color, PorterDuff.Mode.MULTIPLY));
                drawable = styledDrawable;
            } else {
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
                shapeDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                drawable = new LayerDrawable(new Drawable[]{styledDrawable, shapeDrawable});
            }
            this.customPadding = new Vec2(0.2f, 0.1f);
        } else {
            GradientDrawable gradientDrawable = b != 0 ? AppUtils3.createGradientBackground(b, layerParams, this.lines != null ? this.lines.size() : 1) : null;
            drawable = gradientDrawable;
            this.customPadding = new Vec2(0.2f, 0.1f);
        }
        this.background = drawable;
        setCustomPadding(getTextSize());
        // Before the first layout the width is 0, so bounds are left to onSizeChanged.
        if (getWidth() > 0) {
            updateBackgroundBounds(getWidth(), getHeight());
        }
        // postInvalidate rather than invalidate, so this can be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Path drawPath = getDrawPath();
        if (drawPath != null) {
            // The save is matched by the restore at the end, so the clip covers the background and
            // all lines.
            canvas.save();
            canvas.clipPath(drawPath);
        }

        Drawable background = this.background;
        if (background != null) {
            // 0.5 becomes 127, since the cast truncates 127.5.
            background.setAlpha((int) (backgroundAlpha * 255.0f));
            this.textDraw.drawDrawable(canvas, background);
        }

        textBounds.right  = getWidth();
        textBounds.bottom = getHeight();

        if (lines != null && !lines.isEmpty()) {
            ArrayList<CharSequence> arrayList = this.lines;
            float size = textBounds.height() / (float) arrayList.size();
            // These getters return what was last passed to super.setShadowLayer, so the drawer
            // gets values already scaled by text size and a colour already combined with opacity.
            float shadowRadius = getShadowRadius();
            shadowParams.radius = shadowRadius;
            shadowParams.shadowColor = getShadowColor();
            shadowParams.dx = getShadowDx();
            shadowParams.dy = getShadowDy();
            textDraw.drawLines(
                canvas,
                getPaint(),
                arrayList,
                size,
                textBounds,
                this.outlineColor,
                this.shadowParams);
        }
        if (drawPath != null) {
            canvas.restore();
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Zero-width sizes are ignored; the gradient is rebuilt because it spans the view's width.
        if (i > 0) {
            updateBackgroundBounds(i, i2);
            if (gradient != null) {
                updateGradient();
            }
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(getDefaultAlpha() * alpha);
    }

    public final void setBackgroundAlpha(float f) {
        this.backgroundAlpha = f;
        invalidate();
    }

    public final void setBackgroundPadding(RectF rectF) {
        backgroundBounds.set(rectF);
        updateBackgroundBounds(getWidth(), getHeight());
        invalidate();
    }

    public final void setCustomTextColor(ColorPair layerParams) {
        // kind 0 sets a solid colour and drops the shader and gradient, so later resizes leave the
        // paint plain. Otherwise the gradient goes on the paint and the text colour is set to the
        // first gradient colour.
        if (layerParams.kind == 0) {
            setTextColor(layerParams.color);
            getPaint().setShader(null);
            gradient = null;
        } else {
            this.gradientColor = layerParams.color;
            updateGradient();
            setTextColor(AppUtils3.getGradientColors(this.gradientColor)[0]);
        }
        invalidate();
    }

    @Override
    public void setDefaultAlpha(float f) {
        this.defaultAlpha = f;
        // Reapplying alpha 1 makes the visible alpha equal the new default.
        setAlpha(1.0f);
    }

    @Override
    public void setDefaultScaleX(float f) {
        this.defaultScaleX = f;
        setScaleX(1.0f);
    }

    public void setDrawPath(Path path) {
        this.drawPath = path;
    }

    public final void setJustifyType(int i) {
        this.justifyType = i;
        // 1 maps to RIGHT, 2 to LEFT, and anything else to CENTER.
        getPaint().setTextAlign(i != 1 ? i != 2 ? Paint.Align.CENTER : Paint.Align.LEFT : Paint.Align.RIGHT);
        invalidate();
    }

    public final void setLines(CharSequence charSequence) {
        if (this.lines == null) {
            this.lines = new ArrayList<>();
        }
        ArrayList<CharSequence> arrayList = this.lines;
        // The list is reused and refilled with the pieces DBx.Zj returns. The background, or its
        // index-0 layer, then gets the line count, at least 1.
        arrayList.clear();
        arrayList.addAll(DBx.Zj(charSequence));
        Drawable background = this.background;
        if (background != null) {
            if (background instanceof LineDrawable) {
                ((LineDrawable) background).setLineCount(Math.max(1, arrayList.size()));
            } else if (background instanceof LayerDrawable) {
                Drawable drawable = ((LayerDrawable)background).getDrawable(0);
                if (drawable instanceof LineDrawable) {
                    ((LineDrawable) drawable).setLineCount(Math.max(1, arrayList.size()));
                }
            }
        }
    }

    public final void setOutlineColor(int i) {
        if (i != this.outlineColor) {
            this.outlineColor = i;
            invalidate();
        }
    }

    public final void setOutlineWidth(float f) {
        // Equal widths return early. A new width also discards any outline scale, because
        // outlineWidth is reset to it, and marks the shadow as not applied.
        if (f != this.baseOutlineWidth) {
            this.baseOutlineWidth = f;
            this.outlineWidth = f;
            getPaint().setStrokeJoin(Paint.Join.ROUND);
            Paint paint = getPaint();
            UnitConverter unitConverter = ShadowStyle.CREATOR;
            float f2 = this.outlineWidth;
            float textSize = getTextSize();
            unitConverter.getClass();
            paint.setStrokeWidth(UnitConverter.scaleByTextSize(f2, textSize));
            this.textDraw.shadowApplied = false;
            invalidate();
        }
    }

    public final void setPreview(boolean z) {}

    @Override
    public void setScaleX(float scaleX) {
        super.setScaleX(getDefaultScaleX() * scaleX);
    }

    @Override
    public final void setShadowLayer(float radius, float dx, float dy, int color) {
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;

        float textSize = getTextSize();
        // The stored radius and offsets stay raw; only the values handed to TextView are scaled.
        // Offsets scale with text size over AndroidCompat.dpToPxInt(30): for dx 3 at text size 60,
        // if that call returns 90, the offset is 2.
        color = AndroidCompat.withAlphaFloat(color, this.shadowOpacity);
        UnitConverter unitConverter = ShadowStyle.CREATOR;
        float f4 = this.shadowRadius;
        unitConverter.getClass();
        super.setShadowLayer(UnitConverter.scaleByTextSize(f4, textSize),
                this.shadowDx * textSize / (float)AndroidCompat.dpToPxInt(30),
                this.shadowDy * textSize / (float)AndroidCompat.dpToPxInt(30),
                color);
        this.textDraw.shadowApplied = true;
    }

    public final void setShadowOpacity(float f) {
        this.shadowOpacity = f;
        // Rebuilds the shadow from the stored raw values and the view's current shadow colour.
        setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, getShadowColor());
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        // Null text leaves the previous lines in place.
        if (charSequence != null) {
            setLines(charSequence);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // The paint colour is set too, since onDraw draws lines with getPaint() rather than
        // through TextView's own drawing.
        getPaint().setColor(color);
    }

    public final void setTextDraw(TextDrawer textDrawer) {
        // When Intrinsics.areEqual finds the two drawers equal, the current drawer is kept and only
        // redrawn if it has a shadow.
        if (!Intrinsics.areEqual(this.textDraw, textDrawer)) {
            this.textDraw = textDrawer;
            invalidate();
        } else if (this.textDraw.hasShadow) {
            invalidate();
        }
    }

    @Override
    public final void setTextSize(int unit, float size) {
        // After the size changes, stroke width, shadow and padding are all recomputed from the raw
        // stored values.
        super.setTextSize(unit, size);
        float textSize = getTextSize();

        Paint paint = getPaint();
        UnitConverter unitConverter = ShadowStyle.CREATOR;
        float outlineWidth = this.outlineWidth;
        unitConverter.getClass();
        paint.setStrokeWidth(UnitConverter.scaleByTextSize(outlineWidth, textSize));
        int shadowColor = getShadowColor();

        float radius = this.shadowRadius;
        unitConverter.getClass();
        super.setShadowLayer(UnitConverter.scaleByTextSize(radius, textSize),
            this.shadowDx * textSize / AndroidCompat.dpToPxInt(30),
            this.shadowDy * textSize / AndroidCompat.dpToPxInt(30),
            shadowColor);
        this.textDraw.shadowApplied = true;
        setCustomPadding(textSize);
    }

    @Override
    public final void setOutlineScale(float scale) {
        // Negative scales are ignored. The scale applies to baseOutlineWidth, so base 4 and scale
        // 0.5 give 2.
        if (scale < 0) {
            return;
        }
        float scaledWidth = this.baseOutlineWidth * scale;
        if (this.outlineWidth != scaledWidth) {
            this.outlineWidth = scaledWidth;
            Paint paint = getPaint();
            UnitConverter unitConverter = ShadowStyle.CREATOR;
            float outlineWidth = this.outlineWidth;
            float textSize = getTextSize();
            unitConverter.getClass();
            paint.setStrokeWidth(UnitConverter.scaleByTextSize(outlineWidth, textSize));
            invalidate();
        }
    }

    public final void updateGradient() {
        // Runs horizontally from x 0 to the current width, so it has to be rebuilt after the width
        // changes.
        gradient = new LinearGradient(0.0f,
            0.0f,
            getWidth(),
            0.0f,
            AppUtils3.getGradientColors(this.gradientColor),
            null,
            Shader.TileMode.CLAMP);
        getPaint().setShader(this.gradient);
    }
}
