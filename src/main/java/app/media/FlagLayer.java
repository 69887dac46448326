package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;

/**
 * The app-name badge burnt into exported frames of an edited project, drawn last so it sits
 * above every other overlay. It matches the badge VideoEditorActivity.updateWatermark shows over
 * the preview (EditorUtils.positionBadge): white text at half opacity with a thin dark outline,
 * text size (width + height) / 38, in the bottom-right corner. When the project has an icon frame
 * the badge is moved further in so the frame does not cover it.
 */
public final class FlagLayer extends ScrubController {

    /** Covers the whole video: visible from start to end. */
    private static final class Span extends Overlay {
        Span() {
            super(0);
        }

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public Overlay copy() {
            return new Span();
        }
    }

    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float x;
    public final float y;
    public final String text;

    public FlagLayer(int width, int height, boolean hasFrame) {
        super(new Span());
        text = App.instance != null ? App.instance.getString(R.string.app_name) : "";
        active = false;
        float textSize = (float) ((width + height) / 38);
        Typeface typeface = null;
        try {
            if (App.instance != null) typeface = FontCache.getFontTypeface(App.instance, 160);
        } catch (RuntimeException ignored) {
        }
        fill.setTypeface(typeface);
        fill.setTextSize(textSize);
        fill.setColor(0xFFFFFFFF);
        fill.setAlpha(128);
        fill.setTextAlign(Paint.Align.RIGHT);
        outline.setTypeface(typeface);
        outline.setTextSize(textSize);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(Math.max(1f, textSize / 16f));
        outline.setColor(AndroidCompat.withAlphaFloat(-10395295, 0.25f));
        outline.setTextAlign(Paint.Align.RIGHT);
        float margin = textSize * (hasFrame ? 2.0f : 1.0f);
        x = width - margin;
        y = height - margin;
    }

    @Override
    public final void draw(Canvas canvas, int position, int frameCount) {
        canvas.drawText(text, x, y, outline);
        canvas.drawText(text, x, y, fill);
    }

    @Override
    public final void applyResult(FrameState data) {
    }
}
