/*
 * Draws a trim strip: frame bitmaps between dpToPx(16) insets, a selection given by leftProgress
 * and rightProgress as 0–1 fractions of the whole, and a playhead whose progress is a 0–1 fraction
 * inside that selection. Frames load lazily: while frames is empty, onDraw launches a
 * ThumbnailLoader job, which needs setCoroutineParams plus either setFrameSources or a video path.
 * clearFrames, run on a width change, loadVideo and release, recycles or cancels the frames and
 * drops the job. mode picks the look and the input: 0 has draggable handles, 1 a slider with
 * markers, 2 no frame, and 3 a filled bar with touch ignored.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.talribex.videoeditor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class VideoTrimView extends View {

    public MediaMetadataRetriever retriever;
    /**
     * Selection start as a fraction of the whole strip, rounded down to a multiple of 1/precision
     * by setLeftProgress.
     */
    public float leftProgress;
    public float rightProgress = 1.0F;

    /**
     * When set, frames come from FrameLoader tasks tracked in mediaTasks, and clearFrames cancels
     * those tasks instead of recycling bitmaps.
     */
    public ArrayList videoSource;
    public FloatCallback listener;
    public final Drawable leftHandle;
    public final Drawable rightHandle;
    public boolean draggingLeft;
    public boolean draggingRight;
    /**
     * Largest allowed right minus left, fixed at 1, the whole strip.
     */
    public final float minSelection;
    /**
     * Smallest allowed right minus left; 0 disables the check.
     */
    public float minProgressDiff;
    /**
     * Pixel distance between the touch-down x and the grabbed element, subtracted on each move so
     * the element does not jump to the finger.
     */
    public float dragOffset;
    public final Paint shadePaint;
    public CoroutineParams coroutineParams;
    public LoaderScope scope;
    /**
     * Current frame-loading job; onDraw starts a new one only when this is null or inactive.
     */
    public volatile kotlinx.coroutines.Job frameJob;
    public final ArrayList frames;
    public AnimatedFrames videoPath;
    /**
     * Last measured width; a change clears frames so a fresh load starts.
     */
    public int lastWidth;
    public final RectF rect;
    public boolean released;
    public FrameLoader frameLoader;
    public boolean needMediaExtractor;
    /**
     * Playhead position as a 0–1 fraction of the selected range, not of the whole strip.
     */
    public float progress;
    /**
     * Number of steps the range ends are rounded down to; setRange changes it only for positive
     * values.
     */
    public int precision = 1000;
    public ArrayList mediaTasks;
    public boolean draggingProgress;
    public Drawable sliderDrawable;
    public ArrayList markerPositions;
    public Path sliderLinePath;
    public Paint sliderPaint;
    public int mode;
    public final Paint paint = new Paint(1);
    /**
     * Two gesture-exclusion rects, one per edge, on API 29+; null below that, so onLayout skips
     * them.
     */
    public final List excludeRects;
    /**
     * Number of frame slots drawn; slots past frames.size() reuse the first bitmap.
     */
    public volatile int frameCount;
    /**
     * Used by onDraw as the horizontal pixel step between consecutive frames.
     */
    public volatile int rangeProgress;

    public VideoTrimView(Context context) {
        super(context);
        Paint shade = new Paint();
        shade.setColor(2113929216);
        shadePaint = shade;
        frames = new ArrayList<>();
        minSelection = 1.0F;
        rect = new RectF();
        frameCount = 1;
        excludeRects = Build.VERSION.SDK_INT >= 29 ? ListUtils.listOf(new Rect[]{new Rect(), new Rect()}) : null;
        Drawable left = context.getDrawable(R.drawable.ic_trim_left);
        PorterDuff.Mode multiply;
        left.setColorFilter(new PorterDuffColorFilter(-16777216, multiply = PorterDuff.Mode.MULTIPLY));
        this.leftHandle = left;
        Drawable right = context.getDrawable(R.drawable.ic_trim_right);
        right.setColorFilter(new PorterDuffColorFilter(-16777216, multiply));
        this.rightHandle = right;
    }

    /**
     * Resets frames and any retriever, then installs a single-segment AnimatedFrames for uri
     * between startTime and endTime; invalidate lets the next onDraw start loading, and any
     * throwable, checked or not, propagates through rethrow.
     */
    public final void loadVideo(Uri uri, long duration, float startTime, float endTime) {
        try {
            clearFrames();
            MediaMetadataRetriever retriever = this.retriever;
            if (retriever != null) {
                retriever.release();
            }

            this.retriever = null;
            AnimatedFrames source = new AnimatedFrames(ListUtils.arrayListOf(new FrameSpec[]{new FrameSpec(uri, startTime, endTime, false)}));
            // Overrides the first duration entry with the caller's duration.
            source.durations.set(0, duration);
            this.videoPath = source;
            this.invalidate();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns both ends as given, with no clamping, rounding, listener call or redraw, unlike
     * setLeftProgress and setRightProgress.
     */
    public final void setRange(float left, float right, int precision) {
        this.rightProgress = right;
        this.leftProgress = left;
        // A zero or negative precision keeps the previous one, so the rounding divisions never
        // divide by zero.
        if (precision > 0) {
            this.precision = precision;
        }

    }

    /**
     * Sets released, drops frames and the job, and releases the retriever; a second call finds
     * retriever null and skips that step.
     */
    public final void release() {
        try {
            this.released = true;
            clearFrames();
            MediaMetadataRetriever retriever = this.retriever;
            if (retriever != null) {
                retriever.release();
            }
            this.retriever = null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps an absolute fraction into the selected range and clamps it to 0..1, e.g. left 0.2,
     * right 0.6 and value 0.4 give 0.5, value 0.1 gives 0, and an empty range gives 0.
     */
    public final float toRangeFraction(float value) {
        float left = this.leftProgress;
        float offset = value - left;
        float range = rightProgress - left;
        if (range == 0.0F) {
            return 0.0F;
        }
        float fraction = (offset < 0.0F ? 0.0F : offset) / range;
        if (fraction > 1.0F) {
            return 1.0F;
        }
        return fraction;
    }

    public final float getLeftProgress() {
        return leftProgress;
    }

    public final void setLeftProgress(float value) {
        float clamped = Math.min(1.0F, Math.max(0.0F, value));
        float steps = this.precision;
        // Rounds down to a multiple of 1/precision, e.g. 0.12345 with precision 1000 becomes
        // 0.123.
        float left = (int) (clamped * steps) / steps;
        this.leftProgress = left;
        float right = this.rightProgress;
        // Pulls the right end in if the selection would be wider than minSelection.
        float maxRight = this.minSelection + left;
        if (right > maxRight) {
            this.rightProgress = maxRight;
        } else {
            // Otherwise enforces minProgressDiff by pushing left back, not below 0, e.g. right 0.5
            // and diff 0.1 cap left at 0.4.
            float minDiff = this.minProgressDiff;
            if (minDiff != 0.0F) {
                float maxLeft = right - minDiff;
                if (left > maxLeft) {
                    this.leftProgress = maxLeft;
                    if (maxLeft < 0.0F) {
                        this.leftProgress = 0.0F;
                    }
                }
            }
        }

        // The listener always gets the final left end; progress is not recalculated, so it stays
        // the same fraction of the changed range and the playhead moves with it.
        FloatCallback listener = this.listener;
        if (listener != null) {
            listener.onProgressStart(this.leftProgress);
        }

        this.invalidate();
    }

    public final float getRightProgress() {
        return rightProgress;
    }

    public final void setRightProgress(float value, boolean notify) {
        // Captures the playhead's absolute position before the ends move.
        float realProgress = this.getRealProgress();
        float clamped = Math.min(1.0F, Math.max(0.0F, value));
        float steps = this.precision;
        float right = (int) (clamped * steps) / steps;
        this.rightProgress = right;
        float left = this.leftProgress;
        // Mirror of setLeftProgress: pulls left up if the selection is too wide, otherwise
        // minProgressDiff pushes right out, capped at 1.
        float minLeft = right - this.minSelection;
        if (left < minLeft) {
            this.leftProgress = minLeft;
        } else {
            float minDiff = this.minProgressDiff;
            if (minDiff != 0.0F) {
                float minRight = minDiff + left;
                if (right < minRight) {
                    this.rightProgress = minRight;
                    if (minRight > 1.0F) {
                        this.rightProgress = 1.0F;
                    }
                }
            }
        }

        // Re-expresses the old absolute position in the new range, clamped, so the playhead stays
        // put unless an end passes it, e.g. absolute 0.5 with left 0.2 and new right 0.8 gives
        // 0.5.
        this.progress = this.toRangeFraction(realProgress);
        // Only notify true reaches onProgressChange, so callers can move the end without a
        // callback.
        if (notify) {
            FloatCallback listener = this.listener;
            if (listener != null) {
                listener.onProgressChange(this.rightProgress);
            }
        }

        this.invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    /**
     * Combines the range ends and progress through Interpolator2.interpolate into an absolute
     * position, which setRightProgress feeds back through toRangeFraction.
     */
    public final float getRealProgress() {
        float progress = getProgress();
        float right = this.rightProgress;
        float left = this.leftProgress;
        return Interpolator2.interpolate(right, left, progress, left);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float dp2 = AndroidCompat.dpToPx(2.0F);
        float dp4 = AndroidCompat.dpToPx(4.0F);
        float dp6 = AndroidCompat.dpToPx(6.0F);
        float dp13 = AndroidCompat.dpToPx(13.0F);
        float dp16 = AndroidCompat.dpToPx(16.0F);
        // Track width excludes dpToPx(16) on each side, and leftX and rightX turn the range
        // fractions into pixels inside it.
        float width = this.getMeasuredWidth() - 2 * dp16;
        float dp46 = AndroidCompat.dpToPx(46.0F);
        float dp1 = AndroidCompat.dpToPx(1.0F);
        float leftX = this.leftProgress * width + dp16;
        float rightX = (int) (this.rightProgress * width) + dp16;
        canvas.save();
        float frameTop = dp6 + dp1;
        float clipRight = AndroidCompat.dpToPx(20.0F) + width;
        float frameBottom = dp46 - dp1;
        // Frame bitmaps are clipped to the band between the top and bottom border lines.
        canvas.clipRect(dp16, frameTop, clipRight, frameBottom);
        // With no frames, loading starts only if no job is running and coroutine params and a
        // source exist; scope is created once and reused.
        if (this.frames.isEmpty()) {
            kotlinx.coroutines.Job job = this.frameJob;
            if (job == null || !job.isActive()) {
                CoroutineParams params = this.coroutineParams;
                if (params != null && (this.videoSource != null || this.videoPath != null)) {
                    if (scope == null) {
                        scope = AdsUtils.wrapWithDefault(params);
                    }
                    this.frameJob = ObjectsUtil.launch(scope, StickerConstants.defaultSpec, new ThumbnailLoader(this, null), 2);
                }
            }
        } else {
            int size = this.frames.size();
            int count = this.frameCount;
            Bitmap previous = null;
            // Frame i is drawn at the inset plus rangeProgress × i, so with rangeProgress 100,
            // frame 3 starts 300 px past the inset.
            for (int i = 0; i < count; i++) {
                ArrayList frames = this.frames;
                Bitmap bitmap;
                if (i < size) {
                    bitmap = (Bitmap) frames.get(i);
                } else {
                    bitmap = (Bitmap) frames.get(0);
                }
                // A missing frame is filled with the last drawn one.
                if (bitmap == null) {
                    bitmap = previous;
                }
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, (int) (dp16 + this.rangeProgress * i), (int) dp6, null);
                    previous = bitmap;
                }
            }
        }

        canvas.restore();
        int mode = this.mode;
        // Mode 3 shades from the inset to a lerpFloat of progress between leftX and rightX plus
        // dpToPx(4), then returns without handles or playhead.
        if (mode == 3) {
            paint.setColor(-10879049);
            paint.setAlpha(140);
            canvas.drawRect(dp16, dp6, MiscUtils.lerpFloat(this.getProgress(), leftX, rightX + dp4), dp46, paint);
            paint.setAlpha(255);
            return;
        }
        // Mode 0 draws top and bottom border strips plus rounded handle rects with their icons at
        // both ends.
        if (mode == 0) {
            paint.setColor(-10879049);
            float borderLeft = leftX - dp2;
            float borderRight = rightX + dp2;
            canvas.drawRect(borderLeft, dp6, borderRight, frameTop, paint);
            canvas.drawRect(borderLeft, frameBottom, borderRight, dp46, paint);
            int handleWidth = AndroidCompat.dpToPxInt(8);
            RectF handleRect = this.rect;
            float handleWidthF = handleWidth;
            float leftHandleStart = leftX - handleWidthF;
            // The left handle extends an 8 dp-px handle width outward from leftX and overlaps the
            // selection by dpToPx(4); the right handle mirrors it.
            handleRect.set(leftHandleStart, dp6, leftX + dp4, dp46);
            canvas.drawRoundRect(this.rect, dp6, dp6, paint);
            Drawable leftHandle = this.leftHandle;
            int iconTop = (int) (dp4 + dp13);
            leftHandle.setBounds((int) leftHandleStart, iconTop, (int) (leftX + dp2), (int) (AndroidCompat.dpToPx(22.0F) + dp13));
            this.leftHandle.draw(canvas);
            RectF rightHandleRect = this.rect;
            float rightHandleEnd = rightX + handleWidthF;
            rightHandleRect.set(rightX - dp4, dp6, rightHandleEnd, dp46);
            canvas.drawRoundRect(this.rect, dp6, dp6, paint);
            rightHandle.setBounds((int) (rightX - dp2), iconTop, (int) rightHandleEnd, (int) (AndroidCompat.dpToPx(22.0F) + dp13));
            rightHandle.draw(canvas);
        } else if (mode != 2) {
            this.paint.setColor(-1);
            float borderRight = rightX + dp4;
            canvas.drawRect(leftX, dp6, borderRight, frameTop, paint);
            canvas.drawRect(leftX, frameBottom, borderRight, dp46, paint);
            canvas.drawRect(leftX, dp6, leftX + dp1, dp46, paint);
            canvas.drawRect(borderRight, dp6, borderRight + dp1, dp46, paint);
        }

        float left = this.leftProgress;
        // Converts progress inside the range to a strip position, e.g. left 0.2, right 0.6 and
        // progress 0.5 give 0.4 of the width plus the inset.
        float playX = ((this.rightProgress - left) * this.progress + left) * width + dp16;
        // Mode 1 draws a slider line and drawable at the playhead, then one line per
        // markerPositions entry; sliderLinePath, sliderPaint, sliderDrawable and markerPositions
        // must be set beforehand, or this throws NullPointerException.
        if (this.mode == 1) {
            sliderLinePath.reset();
            float lineX = (int) playX;
            sliderLinePath.moveTo(lineX, 0.0F);
            sliderLinePath.quadTo(lineX, AndroidCompat.dpToPx(27.0F), lineX, AndroidCompat.dpToPx(54.0F));
            sliderPaint.setColor(-1);
            sliderPaint.setStrokeWidth(AndroidCompat.dpToPx(1.5F));
            canvas.drawPath(sliderLinePath, sliderPaint);
            int halfSize = AndroidCompat.dpToPxInt(12);
            float halfSizeF = halfSize;
            sliderDrawable.setBounds((int) (playX - halfSizeF), AndroidCompat.dpToPxInt(17), (int) (playX + halfSizeF), halfSize * 2 + AndroidCompat.dpToPxInt(17));
            sliderDrawable.draw(canvas);
            sliderPaint.setStrokeWidth(AndroidCompat.dpToPx(2.0F));
            float lineBottom = AndroidCompat.dpToPx(54.0F);
            for (Iterator iterator = markerPositions.iterator(); iterator.hasNext();) {
                float position = ((Number) iterator.next()).floatValue();
                sliderLinePath.reset();
                // Marker positions are fractions of the width measured from leftX, not from the
                // inset.
                float markerX = position * width + leftX;
                sliderLinePath.moveTo(markerX, AndroidCompat.dpToPx(0.0F));
                sliderLinePath.quadTo(markerX, AndroidCompat.dpToPx(24.0F), markerX, lineBottom);
                canvas.drawPath(sliderLinePath, sliderPaint);
                RectF markerRect = this.rect;
                float markerLeft = markerX - dp4;
                float markerRight = markerX + dp4;
                markerRect.set(markerLeft, 0.0F, markerRight, dp4);
                canvas.drawRoundRect(this.rect, dp2, dp2, this.shadePaint);
                this.rect.set(markerLeft, lineBottom - dp4, markerRight, lineBottom);
                canvas.drawRoundRect(this.rect, dp2, dp2, this.shadePaint);
            }
            return;
        }

        // Other modes draw a playhead bar dpToPx(2) either side of playX over a shadePaint rect 1
        // px wider on each side.
        this.paint.setColor(-1);
        float lineBottom = AndroidCompat.dpToPx(54.0F);
        RectF barRect = this.rect;
        float barLeft = playX - dp2;
        float barRight = playX + dp2;
        barRect.set(barLeft - 1.0F, 0.0F, barRight + 1.0F, lineBottom);
        canvas.drawRoundRect(this.rect, dp2, dp2, shadePaint);
        this.rect.set(barLeft, 0.0F, barRight, lineBottom);
        canvas.drawRoundRect(this.rect, dp2, dp2, paint);
    }

    @Override
    public final void onMeasure(int width, int height) {
        super.onMeasure(width, height);
        int width2 = MeasureSpec.getSize(width);
        // A new width drops the current frames, so onDraw launches a fresh load.
        if (lastWidth != width2) {
            clearFrames();
            invalidate();
            lastWidth = width2;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        List rects = this.excludeRects;
        if (rects != null) {
            // Builds dpToPx(84)-wide, full-height strips at both edges and passes them to
            // ViewSupport.setGestureExclusionRects.
            int exclusionWidth = AndroidCompat.dpToPxInt(84);

            Rect rect = (Rect) rects.get(0);
            rect.left = 0;
            rect.right = exclusionWidth;
            rect.top = 0;
            int height = rect.bottom = bottom - top;

            rect = (Rect) rects.get(1);
            rect.right = right - left;
            rect.left = rect.right - exclusionWidth;
            rect.top = 0;
            rect.bottom = height;

            WeakHashMap views = ViewRegistry.views;
            if (Build.VERSION.SDK_INT >= 29) {
                ViewSupport.setGestureExclusionRects(this, rects);
            }

        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Mode 3 and null events are never handled, so in that mode the view only displays.
        if (event != null && this.mode != 3) {
            float x = event.getX();
            float y = event.getY();
            int padding = AndroidCompat.dpToPxInt(16);
            int trackWidth = this.getMeasuredWidth() - padding * 2;
            float trackWidthF = trackWidth;
            float left = this.leftProgress;
            int leftX = (int) (trackWidthF * left) + padding;
            float right = this.rightProgress;
            // Pixel positions mirror onDraw: the ends come from the range fractions and playX from
            // progress within the range.
            int playX = (int) (((right - left) * this.progress + left) * trackWidthF) + padding;
            int rightX = (int) (right * trackWidthF) + padding;
            // ACTION_DOWN stops parent interception, then, with a source set and y inside the
            // view, hit-tests the left handle, the right handle, the playhead and finally the
            // selection, in that order.
            if (event.getAction() == 0) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
                if (videoSource != null || videoPath != null) {
                    int touchSlop = AndroidCompat.dpToPxInt(12);
                    if (y >= 0.0F && y <= this.getMeasuredHeight()) {
                        int mode = this.mode;
                        // The left handle zone is padding either side of leftX; it is checked
                        // first, so it wins where zones overlap.
                        if (mode == 0 && leftX - padding <= x && x <= leftX + padding) {
                            this.draggingLeft = true;
                            this.dragOffset = (int) (x - leftX);
                            this.invalidate();
                            return true;
                        }
                        if (mode == 0) {
                            float rightXF = rightX;
                            float paddingF = padding;
                            // The right handle zone is skewed outward, from half a padding inside
                            // rightX to 1.5 paddings past it.
                            if (rightXF - 0.5F * paddingF <= x && x <= paddingF * 1.5F + rightXF) {
                                this.draggingRight = true;
                                this.dragOffset = (int) (x - rightXF);
                                this.invalidate();
                                return true;
                            }
                        }
                        // Grabbing within dpToPx(12) of the playhead keeps the grab offset so the
                        // playhead does not jump.
                        if (playX - touchSlop <= x && x <= touchSlop + playX) {
                            this.draggingProgress = true;
                            this.dragOffset = (int) (x - playX);
                            this.invalidate();
                            return true;
                        }
                        // A tap inside the selection jumps the playhead there: padding 40, track
                        // 1000, x 540, left 0.2 and right 0.6 turn the absolute 0.5 into fraction
                        // 0.75, and onProgressEnd receives 0.5.
                        if (leftX <= x && x <= rightX) {
                            this.draggingProgress = true;
                            this.dragOffset = 0.0F;
                            float position = ((int) (x - 0.0F) - padding) / trackWidthF;
                            this.progress = position;
                            float currentLeft = this.leftProgress;
                            if (position < currentLeft) {
                                this.progress = currentLeft;
                            } else {
                                float currentRight = this.rightProgress;
                                if (position > currentRight) {
                                    this.progress = currentRight;
                                }
                            }
                            float offset = this.progress - currentLeft;
                            float range = this.rightProgress - currentLeft;
                            float fraction = this.progress = range == 0.0F ? 0.0F : offset / range;
                            FloatCallback listener = this.listener;
                            if (listener != null) {
                                listener.onProgressEnd(range * fraction + currentLeft);
                            }
                            this.invalidate();
                            return true;
                        }
                    }
                }
            } else if (event.getAction() != 1 && event.getAction() != 3) {
                if (event.getAction() == 2) {
                    if (this.draggingProgress) {
                        // Same conversion as the tap, minus dragOffset.
                        float position = ((int) (x - this.dragOffset) - padding) / trackWidthF;
                        this.progress = position;
                        float currentLeft = this.leftProgress;
                        if (position < currentLeft) {
                            this.progress = currentLeft;
                        } else {
                            float currentRight = this.rightProgress;
                            if (position > currentRight) {
                                this.progress = currentRight;
                            }
                        }
                        float offset = this.progress - currentLeft;
                        float range = this.rightProgress - currentLeft;
                        float fraction = this.progress = range == 0.0F ? 0.0F : offset / range;
                        FloatCallback listener = this.listener;
                        if (listener != null) {
                            listener.onProgressEnd(range * fraction + currentLeft);
                        }
                        this.invalidate();
                        return true;
                    }
                    if (this.draggingLeft) {
                        // Clamps the handle x between padding and the right handle's x before
                        // turning it into a fraction, which setLeftProgress then rounds and
                        // reports.
                        int newX = (int) (x - this.dragOffset);
                        if (newX < padding) {
                            rightX = padding;
                        } else if (newX <= rightX) {
                            rightX = newX;
                        }
                        this.setLeftProgress((rightX - padding) / trackWidthF);
                        return true;
                    }
                    if (this.draggingRight) {
                        // Clamps between the left handle's x and the track end; setRightProgress
                        // then recalculates progress and notifies.
                        int newX = (int) (x - this.dragOffset);
                        if (newX >= leftX) {
                            leftX = trackWidth + padding;
                            if (newX <= leftX) {
                                leftX = newX;
                            }
                        }
                        this.setRightProgress((leftX - padding) / trackWidthF, true);
                        return true;
                    }
                }
            } else {
                // UP or CANCEL clears the one active drag flag and consumes the event; with no
                // drag active it falls through to false.
                if (this.draggingLeft) {
                    this.draggingLeft = false;
                    return true;
                }
                if (this.draggingRight) {
                    this.draggingRight = false;
                    return true;
                }
                if (this.draggingProgress) {
                    this.draggingProgress = false;
                    return true;
                }
            }
        }
        // Down events that hit nothing and moves with no drag active return false.
        return false;
    }

    /**
     * Without frame sources, recycles each loaded bitmap; with them, cancels every pending
     * FrameFuture through frameLoader and clears mediaTasks instead. Both paths then empty frames
     * and cancel the job, so the next onDraw can start a new load.
     */
    public final void clearFrames() {
        int size = this.frames.size();
        ArrayList source = this.videoSource;
        int i = 0;
        if (source == null) {
            for (; i < size; i++) {
                Bitmap bitmap = (Bitmap) this.frames.get(i);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        } else {
            ArrayList tasks = this.mediaTasks;
            if (tasks != null) {
                int taskCount = tasks.size();
                for (; i < taskCount; i++) {
                    // frameLoader must be non-null whenever mediaTasks has entries;
                    // setFrameSources sets both together.
                    frameLoader.cancel((FrameFuture) tasks.get(i));
                }

                tasks.clear();
            }
        }

        this.frames.clear();

        kotlinx.coroutines.Job job = this.frameJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }

        this.frameJob = null;
    }

    public final void setMinProgressDiff(float minProgressDiff) {
        this.minProgressDiff = minProgressDiff;
    }

    public final void setCoroutineParams(CoroutineParams coroutineParams) {
        this.coroutineParams = coroutineParams;
    }

    public final void setListener(FloatCallback listener) {
        this.listener = listener;
    }

    public final MediaMetadataRetriever getMediaMetadataRetriever() {
        return retriever;
    }

    public final boolean getNeedMediaExtractor() {
        return needMediaExtractor;
    }

    public final void setNeedMediaExtractor(boolean needMediaExtractor) {
        this.needMediaExtractor = needMediaExtractor;
    }

    /**
     * Sets the in-range fraction directly, without clamping or notifying the listener.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public final void setVideoPath(AnimatedFrames videoPath) {
        this.videoPath = videoPath;
        invalidate();
    }

    /**
     * Switches to loader-driven frames with a fresh task list; frames already loaded are not
     * cleared here.
     */
    public final void setFrameSources(ArrayList sources, FrameLoader loader) {
        this.frameLoader = loader;
        this.videoSource = sources;
        mediaTasks = new ArrayList<>();
        invalidate();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
