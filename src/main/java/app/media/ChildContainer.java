/*
 * Hosts a single child view and draws it through its own scale, rotation and translation, then
 * overlays a selection frame with optional delete, resize-and-rotate and edit handles.
 * dispatchDraw and onTouchEvent compute the same frame from the child size, scale, padding and
 * translation, so the hit zones line up with what is drawn. A touch-down picks a touchMode from
 * the handle or frame area under the finger. Later moves either drag with center snapping through
 * moveTo or set scale and rotation with 45 degree snapping. Touch-up reports a tap, a delete tap
 * or the end of a transform to the DraggableListener, while bindChild and onDetachedFromWindow
 * manage a ContextSettings helper built around the child.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talribex.videoeditor.R;

public class ChildContainer extends FrameLayout {
    public final Paint borderPaint;
    public final Drawable resizeIcon;
    public final Drawable removeIcon;
    public final Drawable editIcon;
    public final Paint circlePaint;
    /**
     * When true, dispatchDraw draws the handles, and also the border if canDrag is set; when
     * false, only a nonzero dashColor still shows a border.
     */
    public boolean editMode;
    public final PointF touchStart;
    public final PointF dragStart;
    public final RectF rectBounds;
    /**
     * Zero means no dash color; a nonzero value forces a 1dp border in this color even outside
     * edit mode.
     */
    public int dashColor;
    public boolean canRotate;
    public boolean canClick;
    public boolean canDelete;
    public boolean canDrag;
    /**
     * Moves the delete handle and its hit zone 30dp inward from the frame's top-left corner
     * instead of placing it on the corner.
     */
    public boolean insideIcon;
    public DraggableListener draggableListener;
    /**
     * Used for two jobs: dispatchDraw rebuilds it from reset as the child transform on every draw,
     * and ACTION_DOWN overwrites it with an inverse rotation for hit testing.
     */
    public final Matrix matrix;
    public View.OnLayoutChangeListener outlineListener;
    public ContextSettings outlineHelper;
    /**
     * Extra 32dp added to the scaled child size to form the frame, leaving room around the child
     * for the border and handles.
     */
    public final int padding;
    public float rotation;
    public float scale;
    /**
     * Set on a resize touch-down: startAngle is the angle in degrees of the frame's
     * center-to-bottom-right diagonal, and startScale is that half-diagonal divided by the current
     * scale.
     */
    public float startAngle;
    public float startScale;
    /**
     * 0 idle, 1 drag, 2 delete handle pressed, 3 resize and rotate, 4 edit handle pressed; set on
     * ACTION_DOWN and reset to 0 on up or cancel.
     */
    public int touchMode;
    public float translationX;
    public float translationY;
    /**
     * Vertical translation, computed on each drag move, at which the frame's bottom edge sits half
     * of bottomOffset below the container bottom; dispatchDraw offsets its guide stubs by it when
     * translationY equals it.
     */
    public float snapY;
    /**
     * Uptime of the last drag or delete touch-down; it is zeroed once the finger moves past the
     * slop, so the later release no longer counts as a tap.
     */
    public long touchDownTime;
    public Invokable overlayView;
    public Invokable contentView;
    public final int touchSlop;

    public void setDashColor(int dashColor) {
        this.dashColor = dashColor;
        invalidate();
    }

    public void setDraggableListener(DraggableListener draggableListener) {
        this.draggableListener = draggableListener;
    }

    /**
     * Releases any earlier helper, marks the child selected and builds a ContextSettings with a
     * size hint. The hint is twice the text size for a ShadowTextView; otherwise it is half the
     * height, falling back to measured height and then layout params height when a value is 0 or
     * less. For example, height 0 with measured height 300 gives 150. A child at index 0 is
     * required.
     */
    public ColorItem2 bindChild(short startX, short startY) {
        ContextSettings contextSettings = this.outlineHelper;
        if (contextSettings != null) {
            contextSettings.release();
        }
        setChildSelected(true);
        View childAt = getChildAt(0);
        float originalSize = childAt instanceof ShadowTextView ?
                ((ShadowTextView)childAt).getTextSize() * 2 :
                childAt.getHeight() > 0 ?
                        childAt.getHeight() / 2F :
                        childAt.getMeasuredHeight() > 0 ?
                                childAt.getMeasuredHeight() / 2F :
                                childAt.getLayoutParams().height / 2F;

        ContextSettings contextSettings2 = new ContextSettings(childAt, originalSize);
        BitmapPair transitionPair = AndroidCompat.createTransitionPair(childAt, contextSettings2, startX, startY);
        BitmapPair viewPair = (BitmapPair) transitionPair.first;

        // createTransitionPair returns a pair whose first item is itself a pair of content and
        // overlay views, and whose second item is the ColorItem2 result.
        this.contentView = (Invokable) viewPair.first;
        this.overlayView = (Invokable) viewPair.second;
        // With neither view present, the helper is dropped and a ColorItem2(0, 0) is returned
        // instead of the pair's result.
        if (overlayView == null && contentView == null){
            this.outlineHelper = null;
            return new ColorItem2(0, 0);
        }
        this.outlineHelper = contextSettings2;
        return (ColorItem2) transitionPair.second;
    }

    /**
     * Converts the translation into fractions of the container size, with 0.5 at the center, and
     * ignores any move that would put the frame center outside the container. In a 1000px wide
     * view, translationX 250 gives 0.75, while 600 gives 1.1 and is rejected. Accepted moves
     * redraw and pass the horizontal and then the vertical fraction to the listener.
     */
    public void moveTo(float translationX, float translationY) {
        final float h = 0.5F + translationY / (float) getHeight();
        final float v = 0.5F + translationX / getWidth();
        if ((v < 0.0F) || (v > 1.0F))
            return;
        if ((h < 0.0F) || (h > 1.0F))
            return;

        this.translationX = translationX;
        this.translationY = translationY;
        invalidate();


        if (this.draggableListener != null)
            this.draggableListener.onPositionChanged(v, h);
    }

    /**
     * Only the single-argument overload is overridden. A ShadowTextView child also gets a layout
     * change listener, kept in outlineListener; a later ShadowTextView replaces that reference.
     */
    @Override
    public void addView(View view) {
        if (view != null) {
            super.addView(view);
            View.OnLayoutChangeListener listener;
            if (view instanceof ShadowTextView) {
                listener = this.outlineListener = this.getOutlineTextViewChangeListener();
                ((ShadowTextView)view).addOnLayoutChangeListener(listener);
            }
        }
    }

    /**
     * Children are drawn through a matrix that scales about the container center, rotates about it
     * and then translates. The frame is computed in container coordinates and drawn rotated about
     * its own center. For a 200px child at scale 1.5 with 64px padding, the frame width is 200 ×
     * 1.5 × 1.02 + 64 = 370, so in a 1000px container with no translation it starts at x 315.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        matrix.reset();
        matrix.preScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        matrix.postRotate(rotation, getWidth() / 2f, getHeight() / 2f);
        matrix.postTranslate(translationX, translationY);
        canvas.save();
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
        View child = getChildAt(0);
        if (child != null && (editMode || dashColor != 0)) {
            Paint paint = borderPaint;
            paint.setStrokeWidth(AndroidCompat.dpToPx(1.5f));
            float width = child.getWidth() * scale * 1.02f + padding;
            float height = child.getHeight() * scale * 1.02f + padding;
            int startX = (int) ((getWidth() - width) / 2f + translationX);
            int startY = (int) ((getHeight() - height) / 2f + translationY);
            float bLeft = startX;
            float centerX = width / 2f + bLeft;
            float bTop = startY;
            float centerY = height / 2f + bTop;

            // Each branch below restores this save exactly once; the drag branch restores before
            // drawing, so its guide stubs are not rotated.
            canvas.save();
            canvas.rotate(rotation, centerX, centerY);
            float sEdge = AndroidCompat.dpToPx(12.99f);
            // The rectangle is inset by the handle radius, so the border runs through the centers
            // of the handle circles.
            if (canDrag || dashColor != 0) {
                float dop = AndroidCompat.dpToPx(3f);
                rectBounds.set(bLeft + sEdge, bTop + sEdge,
                        bLeft + width - sEdge, bTop + height - sEdge);
                if (dashColor != 0) {
                    paint.setColor(dashColor);
                    paint.setStrokeWidth(AndroidCompat.dpToPx(1f));
                } else {
                    paint.setColor(-1118482);
                }
                canvas.drawRoundRect(rectBounds, dop, dop, paint);
            }
            if (editMode) {
                Drawable drawable;
                // Delete handle at the top-left corner, or 30dp further in when insideIcon is set,
                // matching the hit zones in onTouchEvent.
                if (canDelete) {
                    circlePaint.setColor(-769226);
                    drawable = removeIcon;
                    if (insideIcon) {
                        final int r = AndroidCompat.dpToPxInt(30);
                        canvas.drawCircle(bLeft + sEdge + r, bTop + sEdge + r, sEdge, circlePaint);
                        drawable.setBounds(startX + r, startY + r,
                                drawable.getIntrinsicWidth()  + startX + r, drawable.getIntrinsicHeight()  + startY + r);
                    } else {
                        canvas.drawCircle(bLeft + sEdge, bTop + sEdge, sEdge, circlePaint);
                        drawable.setBounds(startX, startY,
                                drawable.getIntrinsicWidth()  + startX, drawable.getIntrinsicHeight()  + startY);
                    }
                    drawable.draw(canvas);
                }
                // Resize handle at the bottom-right corner; its icon bounds end at the frame's
                // right and bottom edges.
                if (canRotate) {
                    circlePaint.setColor(-1);
                    float rEdge = bLeft + width;
                    float rBtm = bTop + height;
                    canvas.drawCircle(rEdge - sEdge, rBtm - sEdge, sEdge, circlePaint);
                    drawable = resizeIcon;
                    drawable.setBounds((int)(rEdge - drawable.getIntrinsicWidth()), (int)(rBtm - drawable.getIntrinsicHeight()), (int)width + startX, (int)height + startY);
                    drawable.draw(canvas);
                }
                // Edit handle at the top-right corner, with the icon's top aligned to the frame
                // top.
                if (canClick) {
                    circlePaint.setColor(-1);
                    float rEdge = bLeft + width;
                    canvas.drawCircle(rEdge - sEdge, bTop + sEdge, sEdge, circlePaint);
                    drawable = editIcon;
                    drawable.setBounds((int)(rEdge - drawable.getIntrinsicWidth()), startY, (int)width + startX, drawable.getIntrinsicHeight() + startY);
                    drawable.draw(canvas);
                }
                if (touchMode == 3 && rotation % 45 == 0) {
                    // Crosshair while the rotation sits on a multiple of 45 degrees
                    paint.setColor(-769226);
                    paint.setStrokeWidth(AndroidCompat.dpToPx(0.75f));
                    // Each crosshair arm is a quarter of the frame's shorter side, for example
                    // 80px for a 320 by 500 frame.
                    float r = width < height ? width / 4f : height / 4f;
                    canvas.drawLine(centerX - r, centerY, centerX + r, centerY, paint);
                    canvas.drawLine(centerX, centerY - r, centerX, centerY + r, paint);
                    canvas.restore();
                } else if (touchMode == 1) {
                    canvas.restore();
                    // Guide lines while the child is snapped to the center while dragging
                    paint.setColor(-1);
                    paint.setStrokeWidth(AndroidCompat.dpToPx(0.5f));
                    float pad = AndroidCompat.dpToPx(5);

                    // Once translationX is 0, short horizontal stubs are drawn in the left and
                    // right fifths at mid-height, or snapY lower when the child sits at snapY. In
                    // a 1000px wide view with 10px pad, they span 10 to 190 and 810 to 990.
                    if (this.translationX == 0) {
                        final float tx = getWidth() / 5F, cX = getWidth() / 2F;
                        float y = getHeight() / 2F + (this.translationY == snapY ? snapY : 0);
                        canvas.drawLine(pad, y, tx - pad, y, paint);
                        canvas.drawLine(cX * 2 - tx + pad, y, cX * 2 - pad, y, paint);
                    }
                    // Likewise, translationY 0 gives vertical stubs at mid-width in the top and
                    // bottom fifths of the height.
                    if(this.translationY == 0) {
                        final float ty = getHeight() / 5F;
                        float x = getWidth() / 2F;
                        canvas.drawLine(x, pad, x, ty - pad, paint);
                        canvas.drawLine(x, getHeight() - ty + pad, x, getHeight() - pad, paint);
                    }

                } else {
                    canvas.restore();
                }
            } else {
                canvas.restore();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ContextSettings contextSettings = this.outlineHelper;
        if (contextSettings != null) {
            contextSettings.release();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // isAll means the listener forbids editing and isOne that it forbids moving; with both,
        // the touch passes through. Handle zones refuse touches when editing is forbidden, while
        // the drag zone checks neither flag at touch-down.
        boolean isAll = draggableListener != null && !draggableListener.canEdit();
        boolean isOne = draggableListener != null && !draggableListener.canMove();
        if (isAll && isOne)
            return false;

        View child = getChildAt(0);
        if (child == null) return false;
        // Same frame geometry as dispatchDraw, so the hit tests use the frame as drawn.
        float width = child.getWidth() * scale * 1.02f + padding;
        float height = child.getHeight() * scale * 1.02f + padding;
        int startX = (int) ((getWidth() - width) / 2f + translationX);
        int startY = (int) ((getHeight() - height) / 2f + translationY);
        float bLeft = startX;
        float centerX = width / 2f + bLeft;
        float bTop = startY;
        float centerY = height / 2f + bTop;
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cancel is handled like up. A drag or delete press counts as a tap only if
                // released within 120ms of touch-down, and a transform reports its end. An edit
                // press in mode 4 only resets the mode.
                if (touchMode != 0) {
                    if (touchMode == 1) {
                        if(SystemClock.uptimeMillis() - touchDownTime < 120 && draggableListener != null)
                            draggableListener.onClick();
                        invalidate();
                    } else if (touchMode == 2) {
                        if (SystemClock.uptimeMillis() - touchDownTime < 120 && draggableListener != null)
                            draggableListener.onDeleteClick();
                    } else if (touchMode == 3) {
                        if (draggableListener != null)
                            draggableListener.onTransformEnd();
                        invalidate();
                    }
                    touchMode = 0;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                int padding;
                int slop;
                float vx;
                float vy;

                // Map the touch point back into the unrotated frame
                float[] values2 = {event.getX(), event.getY()};
                if (rotation != 0) {
                    // The inverse of a rotation about the frame center is written into the shared
                    // matrix field; dispatchDraw resets it before its next use.
                    final Matrix m = new Matrix();
                    m.postRotate(rotation, centerX, centerY);
                    m.invert(matrix);
                    matrix.mapPoints(values2);
                }

                final float right = bLeft + width;
                final float bottom = bTop + height;

                // touchStart keeps the raw point, not the mapped one, and the move deltas are raw
                // as well.
                touchStart.x = event.getX();
                touchStart.y = event.getY();

                // Hit zones reach 30dp into the frame from a corner and 5dp past it. Corner zones
                // are tested before the body, so a touch on a handle inside the frame never starts
                // a drag.
                padding = AndroidCompat.dpToPxInt(30);
                slop = AndroidCompat.dpToPxInt(5);
                vx = values2[0];
                vy = values2[1];
                if (canRotate && (vx > right - padding && vy > bottom - padding
                        && vx < right + slop && vy < slop + bottom)) {
                    if (isAll)
                        return false;

                    // For example, a 300 by 400 frame at scale 1 gives startAngle about 53.13
                    // degrees and startScale 250, the half-diagonal. touchStart then moves to the
                    // corner.
                    startAngle = (float) ((float) Math.atan2(height, width) * 180F / Math.PI);
                    startScale = (float) Math.sqrt(Math.pow(width / 2f, 2D) + Math.pow(height / 2f, 2D)) / scale;
                    touchMode = 3;
                    touchStart.x = right;
                    touchStart.y = bottom;
                } else if (canDelete && !insideIcon
                        && vx < bLeft + padding && vy < bTop + padding
                        && vx > bLeft - slop && vy > bTop - slop) {
                    if (isAll) return false;
                    touchMode = 2;
                    touchDownTime = SystemClock.uptimeMillis();
                } else if (canDelete && insideIcon
                        && vx < bLeft + padding * 2 && vy < bTop + padding * 2
                        && vx > bLeft + padding - slop && vy > bTop + padding - slop) {
                    if (isAll) return false;
                    touchMode = 2;
                    touchDownTime = SystemClock.uptimeMillis();
                } else if (canClick
                        && (vx > right - padding && vy < bTop + padding && vx < width + slop && vy > bTop - slop)) {
                    if (isAll) return false;
                    touchMode = 4;
                } else if (canDrag && (vx > bLeft && vx < right && vy > bTop && vy < bottom)) {
                    touchMode = 1;
                    // Moves add the finger delta to this stored translation.
                    dragStart.set(translationX, translationY);
                    touchDownTime = SystemClock.uptimeMillis();

                } else return false;
                // Once the touch is claimed, the parent is asked not to intercept the rest of the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!editMode && isOne) return false;

                if (touchMode != 3) {
                    int touchSlop = this.touchSlop;
                    if (touchMode == 1) {
                        float x = event.getX() - touchStart.x;
                        float y = event.getY() - touchStart.y;

                        // During the first 100ms, a move whose |dx| + |dy| stays within touchSlop
                        // is swallowed. A larger one zeroes touchDownTime, which ends this window
                        // and stops the release from counting as a tap.
                        if(SystemClock.uptimeMillis() < touchDownTime + 100){
                            if (Math.abs(x) + Math.abs(y) > touchSlop) {
                                touchDownTime = 0;

                            } else return true;
                        }

                        // Within 6dp of center an axis snaps to 0; otherwise the frame center is
                        // clamped to half the container size. In a 1000px view at density 3, x 10
                        // becomes 0, x 300 stays and x 620 becomes 500.
                        final int maxSnapPx = AndroidCompat.dpToPxInt(3), snapPx = AndroidCompat.dpToPxInt(6), bottomOffset = AndroidCompat.dpToPxInt(26);

                        final int h = getHeight();
                        x = dragStart.x + x;
                        final float wParent = getWidth() / 2F;
                        y = dragStart.y + y;
                        final float hParent = h / 2F;

                        // Snap to the center, keep within the parent bounds otherwise
                        if (x < snapPx && x > -snapPx)
                            x = 0;
                        else if (x < wParent + maxSnapPx && x > -wParent + maxSnapPx)
                            x = x;
                        else if (x >= wParent)
                            x = wParent;
                        else
                            x = -wParent;

                        if (y < snapPx && y > -snapPx)
                            y = 0;
                        else if (y < hParent + maxSnapPx && y > -hParent + maxSnapPx)
                            y = y;
                        else if (y >= hParent)
                            y = hParent;
                        else
                            y = -hParent;

                        // Frame center h/2 + snapY plus height/2 puts the bottom edge half of
                        // bottomOffset below h. With h 1600, frame height 400 and bottomOffset
                        // 78px, snapY is 800 - 200 + 39 = 639.
                        snapY = hParent - height / 2 + bottomOffset / 2;

                        // Only a horizontally centered child snaps to snapY, and only within 3dp
                        // of it.
                        if (x == 0 && y < snapY + maxSnapPx && y > snapY - maxSnapPx)
                            y = snapY;

                        // Unchanged positions skip moveTo and its listener call.
                        if (y == translationY && x == translationX)
                            return true;

                        moveTo(x, y);
                        return true;
                    } else if (touchMode == 2) {
                        float x = event.getX() - touchStart.x;
                        float y = event.getY() - touchStart.y;

                        // Moving past the slop in the first 100ms zeroes touchDownTime, so the
                        // release does not fire the delete tap.
                        if(SystemClock.uptimeMillis() < touchDownTime + 100){
                            if (Math.abs(x) + Math.abs(y) > touchSlop) {
                                touchDownTime = 0;
                            } else return true;
                        }
                    }
                } else {
                    // Scale is the finger's distance from the frame center divided by startScale,
                    // and rotation is its angle minus startAngle, wrapped into 0 to 360.
                    // Continuing the example, a finger 500px from the center gives scale 2, and
                    // one straight below the center gives rotation 90 - 53.13 = 36.87.
                    float y = event.getY() - centerY;
                    float x = event.getX() - centerX;
                    float scale = (float) Math.sqrt(x * x + y * y) / startScale;
                    float radius = (float) ((float) Math.atan2(event.getY() - centerY,
                            event.getX() - centerX) * 180F / Math.PI) - startAngle;

                    if (radius < 0D)
                        radius += 360D;
                    // The new scale is kept only if it differs from 1, keeps the scaled frame
                    // above the 32dp minimum set in the constructor, and the child is not a
                    // ScaleView. Rotation still applies in every case.
                    if (scale != 1.0F && (int) (height * scale) > getMinimumHeight()
                            && (int) (width * scale) > getMinimumWidth() && !(getChildAt(0) instanceof ScaleView))
                        this.scale = scale;
                    // Snap the angle to 0 or to a nearby multiple of 45 degrees
                    if (!(radius < 7F) || !(radius > -7F)) {
                        // Finds the first multiple of 45 whose 5 degree window reaches the angle
                        // and snaps to it only within 5 degrees, for example 88 becomes 90 and 358
                        // becomes 0. The loop reuses scale as scratch after it has been applied.
                        for (int i = 1; i <= 8; i++) {
                            scale = i * 45F;
                            if (radius < scale + 5) {
                                radius = (radius > scale - 5) ? scale % 360F : radius;
                                break;
                            }
                        }
                    } else radius = 0.0F;
                    // The listener hears only real rotation changes; postInvalidate below still
                    // redraws for scale changes.
                    if (this.rotation != radius) {
                        this.rotation = radius;
                        invalidate();

                        if (this.draggableListener != null)
                            this.draggableListener.onRotationChanged(radius);
                    }

                    postInvalidate();
                    break;
                }
        }
        return true;
    }

    private View.OnLayoutChangeListener getOutlineTextViewChangeListener() {
        return new LayoutChangeHandler(2, this);
    }

    public float getViewRotation() {
        return this.rotation;
    }

    public float getViewScale() {
        return this.scale;
    }

    public float getViewTranslationX() {
        return this.translationX;
    }

    public float getViewTranslationY() {
        return this.translationY;
    }

    public boolean getCanClick() {
        return canClick;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public boolean getCanDrag() {
        return canDrag;
    }

    public boolean getCanRotate() {
        return canRotate;
    }

    public DraggableListener getDraggableListener() {
        return draggableListener;
    }

    public int getDashColor() {
        return dashColor;
    }

    public void setAnimationDataRef(int animationDataRef) {
    }

    /**
     * With no child at index 0, this returns without effect.
     */
    public void setChildSelected(boolean isSelected) {
        View view = this.getChildAt(0);
        if (view == null) {
            return;
        }

        AndroidCompat.resetViewState(view, isSelected);
    }

    /**
     * The transform setters only store the value and do not redraw, so callers must invalidate
     * afterwards.
     */
    public void setViewRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setViewScale(float scale) {
        this.scale = scale;
    }

    public void setViewTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setViewTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public void setInsideIcon(boolean insideIcon) {
        this.insideIcon = insideIcon;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setCanRotate(boolean canRotate) {
        this.canRotate = canRotate;
    }

    /**
     * Redraws only when the value changes.
     */
    public void setEditMode(boolean editMode) {
        if (this.editMode == editMode) return;
        this.editMode = editMode;
        invalidate();
    }

    /**
     * Defaults to delete, rotate and drag enabled, click disabled, edit mode on and an identity
     * transform. The 32dp minimum width and height limit how small a resize can make the frame.
     */
    public ChildContainer(Context context) {
        super(context);
        padding = AndroidCompat.dpToPxInt(32);
        touchSlop = AndroidCompat.dpToPxInt(5);
        touchStart = new PointF();
        startScale = 1F;
        startAngle = -1F;
        removeIcon = context.getDrawable(R.drawable.ic_remove_tiny_white);
        resizeIcon = context.getDrawable(R.drawable.ic_resize_tiny_white);
        editIcon = context.getDrawable(R.drawable.ic_edit_tiny_white);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        scale = 1F;
        matrix = new Matrix();
        dragStart = new PointF();
        rectBounds = new RectF();
        canDelete = true;
        canRotate = true;
        canDrag = true;
        editMode = true;
        int load = AndroidCompat.dpToPxInt(32);
        this.setMinimumWidth(load);
        this.setMinimumHeight(load);
    }
}
