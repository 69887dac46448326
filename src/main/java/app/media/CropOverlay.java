/*
 * Draws an interactive crop frame over the view: everything outside the frame is shaded, and the
 * frame gets a thin white border and L-shaped corner handles. It adds mid-edge markers in
 * free-form mode and a thirds grid while a finger is down. The four corner points hold the frame
 * in view pixels: layoutCorners fills them from the normalized initialRect inside the band left by
 * verticalPadding, onTouchEvent edits them, and getResultRect maps them back to fractions. After
 * any corner change updateGuides must run, so the thirds and midpoints used for drawing and hit
 * tests stay in step. Touches are declined while animator is set.
 */
package app.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

public final class CropOverlay extends View {
	/**
	 * Corners of the crop frame in view pixels; each drag branch also updates the neighbours that
	 * share an x or y, so the four always form an axis-aligned rectangle.
	 */
	public final PointF topLeft = new PointF();
	public final PointF topRight = new PointF();
	public final PointF bottomLeft = new PointF();
	public final PointF bottomRight = new PointF();
	/**
	 * Derived points rebuilt by updateGuides: the two thirds give grid line positions, and the
	 * four middles give the edge-handle centres used for drawing and hit tests.
	 */
	public final PointF leftUpperThird = new PointF();
	public final PointF rightLowerThird = new PointF();
	public final PointF topMiddle = new PointF();
	public final PointF bottomMiddle = new PointF();
	public final PointF rightMiddle = new PointF();
	public final PointF leftMiddle = new PointF();
	private final RectF spareRect = new RectF();
	/**
	 * Touch position from the previous event, so each ACTION_MOVE works with the delta since the
	 * last event rather than since ACTION_DOWN.
	 */
	public final PointF lastTouch = new PointF();
	/**
	 * -1 before any touch and 0 after ACTION_DOWN. Then 2 moves the whole frame, 3 to 6 drag the
	 * top-left, top-right, bottom-left and bottom-right corners, and 7 to 10 drag the top, bottom,
	 * left and right edges.
	 */
	public int dragMode = -1;

	/**
	 * Smallest allowed frame size in pixels, set by layoutCorners to a tenth of the usable width
	 * and height; every resize branch clamps against these.
	 */
	public float minWidth;
	public float minHeight;
	/**
	 * Set from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw draws the thirds grid only
	 * while it is true.
	 */
	public boolean showGrid;
	/**
	 * Last animator started by animateToRatio; while it is non-null onTouchEvent declines touches,
	 * and detaching from the window cancels it.
	 */
	public ValueAnimator animator;
	/**
	 * Six reusable Rects, created only on API 29 and above, that onDraw rewrites each frame and
	 * passes to setSystemGestureExclusionRects so that edge swipes near the handles reach this
	 * view.
	 */
	public List gestureExclusionRects;

	/**
	 * Half-size of the square hit box around the finger, and the width of the excluded strips
	 * along the left and right view edges.
	 */
	public final int touchRadius = AndroidCompat.dpToPxInt(36);
	public final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint shadePaint = new Paint();
	{
		shadePaint.setColor(0x7f000000);
	}

	/**
	 * Frame as fractions of the view width and of the padded height; the default covers the whole
	 * band.
	 */
	public RectF initialRect = new RectF(0, 0, 1, 1);
	public boolean freeForm = true;
	/**
	 * Width divided by height; ties vertical movement to horizontal movement when freeForm is
	 * false.
	 */
	public float initialAspectRatio = 1;
	/**
	 * Pixels kept free above and below the frame; drags never move a corner into these bands.
	 */
	public float verticalPadding;

	public CropOverlay(final Context context) {
		super(context);
		// System gesture exclusion exists only from API 29, so older devices leave the list null
		// and onDraw skips that step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			gestureExclusionRects = ListUtils.listOf(new Rect[]{new Rect(), new Rect(), new Rect(), new Rect(), new Rect(), new Rect()});
		setBackgroundColor(Color.TRANSPARENT);
		// Clearing the will-not-draw flag makes sure onDraw is called and the frame is painted.
		setWillNotDraw(false);
	}

	/**
	 * True only when the point lies strictly inside the box, so a point exactly on an edge counts
	 * as outside. Note the argument order right, left, bottom, top, with bottom as the larger y.
	 */
	public static boolean contains(final PointF pointF, final float right, final float left, final float bottom, final float top) {
		return pointF.x < right && pointF.x > left && pointF.y > top && pointF.y < bottom;
	}

	/**
	 * Reads only topLeft, topRight and bottomLeft, so bottomRight must already agree with them.
	 * For a frame from (0,100) to (900,1000), the thirds fall at x 300 and 600 and y 400 and 700,
	 * and the middles at x 450 and y 550.
	 */
	public final void updateGuides() {
		leftUpperThird.x = topLeft.x + (topRight.x - topLeft.x) / 3;
		leftUpperThird.y = topLeft.y + (bottomLeft.y - topLeft.y) / 3;
		leftUpperThird.y = topLeft.y + (bottomLeft.y - topLeft.y) / 3;
		rightLowerThird.x = topLeft.x + (topRight.x - topLeft.x) * 2 / 3;
		rightLowerThird.y = topLeft.y + (bottomLeft.y - topLeft.y) * 2 / 3;
		topMiddle.x = topLeft.x + (topRight.x - topLeft.x) / 2;
		topMiddle.y = topLeft.y;
		bottomMiddle.x = topMiddle.x;
		bottomMiddle.y = bottomLeft.y;
		rightMiddle.x = topRight.x;
		rightMiddle.y = topLeft.y + (bottomLeft.y - topLeft.y) / 2;
		leftMiddle.x = topLeft.x;
		leftMiddle.y = rightMiddle.y;
	}

	/**
	 * Places the corners from initialRect and resets the minimum sizes, discarding any earlier
	 * drag. For a 1080 by 1920 view with 100 px padding, the usable height is 1720, the default
	 * rect spans (0,100) to (1080,1820), minWidth is 108 and minHeight is 172.
	 */
	public final void layoutCorners(final int viewWidth, final int viewHeight) {
		final float availableHeight = viewHeight - 2 * verticalPadding;
		topLeft.x = initialRect.left * viewWidth;
		topLeft.y = verticalPadding + initialRect.top * availableHeight;
		topRight.x = initialRect.right * viewWidth;
		topRight.y = topLeft.y;
		bottomLeft.x = topLeft.x;
		bottomLeft.y = verticalPadding + initialRect.bottom * availableHeight;
		bottomRight.x = topRight.x;
		bottomRight.y = bottomLeft.y;
		updateGuides();
		minHeight = availableHeight / 10;
		minWidth = viewWidth / 10f;
	}

	public boolean getFreeForm() {
		return freeForm;
	}

	public RectF getInitialRect() {
		return initialRect;
	}

	/**
	 * Inverse of layoutCorners. In fixed-ratio mode the bottom is recomputed from the frame width
	 * and initialAspectRatio instead of being read from a corner: a 600 px wide frame with ratio
	 * 1.5 reports a span 400 px tall.
	 */
	public RectF getResultRect() {
		final int viewWidth = getWidth();
		final float availableHeight = getHeight() - 2 * verticalPadding;
		if (freeForm)
			return new RectF(topLeft.x / viewWidth, (topLeft.y - verticalPadding) / availableHeight, bottomRight.x / viewWidth, (bottomRight.y - verticalPadding) / availableHeight);
		return new RectF(topLeft.x / viewWidth, (topLeft.y - verticalPadding) / availableHeight, bottomRight.x / viewWidth, (topLeft.y - verticalPadding + (topRight.x - topLeft.x) / initialAspectRatio) / availableHeight);
	}

	public float getVerticalPadding() {
		return verticalPadding;
	}

	@Override
	public final void onDetachedFromWindow() {
		if (animator != null) animator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Sizes are converted from dp on every frame: border 1 dp, edge markers 3 dp thick, corner
		// handles 18 dp long and 4 dp thick.
		final int guideThickness = AndroidCompat.dpToPxInt(3);
		final int guideBaseThickness = AndroidCompat.dpToPxInt(1);
		final int handleThickness = AndroidCompat.dpToPxInt(4);
		final int handleLength = AndroidCompat.dpToPxInt(18);
		final float viewWidth = getWidth();
		final float viewHeight = getHeight();
		// Four shade bands: a full-width band above the frame, a left and a right strip down to
		// the view bottom, and a band below between the frame's sides, so no area is shaded twice.
		canvas.drawRect(0, 0, viewWidth, topLeft.y, shadePaint);
		canvas.drawRect(0, topLeft.y, topLeft.x, viewHeight, shadePaint);
		canvas.drawRect(topRight.x, topRight.y, viewWidth, viewHeight, shadePaint);
		canvas.drawRect(bottomLeft.x, bottomLeft.y, bottomRight.x, viewHeight, shadePaint);
		guidePaint.setColor(Color.WHITE);
		// Each border line lies just inside the frame, guideBaseThickness wide, along one edge.
		canvas.drawRect(topLeft.x, topLeft.y, topLeft.x + guideBaseThickness, bottomLeft.y, guidePaint);
		canvas.drawRect(topRight.x - guideBaseThickness, topRight.y, topRight.x, bottomRight.y, guidePaint);
		canvas.drawRect(topLeft.x, topLeft.y, topRight.x, topRight.y + guideBaseThickness, guidePaint);
		canvas.drawRect(bottomLeft.x, bottomLeft.y - guideBaseThickness, bottomRight.x, bottomRight.y, guidePaint);
		if (showGrid) {
			// Grid lines are one pixel wide, one at each third position.
			canvas.drawRect(leftUpperThird.x, topLeft.y, leftUpperThird.x + 1, bottomLeft.y, guidePaint);
			canvas.drawRect(rightLowerThird.x - 1, topLeft.y, rightLowerThird.x, bottomLeft.y, guidePaint);
			canvas.drawRect(topLeft.x, leftUpperThird.y, topRight.x, leftUpperThird.y + 1, guidePaint);
			canvas.drawRect(topLeft.x, rightLowerThird.y - 1, topRight.x, rightLowerThird.y, guidePaint);
		}
		guidePaint.setColor(0xff59ffb7);
		// Each corner handle is two overlapping bars that form an L opening toward the frame
		// interior.
		canvas.drawRect(topLeft.x, topLeft.y, topLeft.x + handleLength, topLeft.y + handleThickness, guidePaint);
		canvas.drawRect(topLeft.x, topLeft.y, topLeft.x + handleThickness, topLeft.y + handleLength, guidePaint);
		canvas.drawRect(topRight.x - handleLength, topRight.y, topRight.x, topRight.y + handleThickness, guidePaint);
		canvas.drawRect(topRight.x - handleThickness, topRight.y, topRight.x, topRight.y + handleLength, guidePaint);
		canvas.drawRect(bottomLeft.x, bottomLeft.y - handleLength, bottomLeft.x + handleThickness, bottomLeft.y, guidePaint);
		canvas.drawRect(bottomLeft.x, bottomLeft.y - handleThickness, bottomLeft.x + handleLength, bottomLeft.y, guidePaint);
		canvas.drawRect(bottomRight.x - handleThickness, bottomRight.y - handleLength, bottomRight.x, bottomRight.y, guidePaint);
		canvas.drawRect(bottomRight.x - handleLength, bottomRight.y - handleThickness, bottomRight.x, bottomRight.y, guidePaint);
		// Half the length of each mid-edge marker, and also the half-height of the side-middle
		// exclusion strips; it follows minWidth, so it scales with the view width.
		final float middleMarkerSize = minWidth / 2;
		// The strips sit on the view's outer left and right edges, not on the frame, and cover
		// each corner's touchRadius-high band and each side middle; the same six Rects are reset
		// and handed over on every draw.
		if (gestureExclusionRects != null) {
			((Rect) gestureExclusionRects.get(0)).set((int) (viewWidth - touchRadius), (int) topRight.y, (int) viewWidth, (int) (topRight.y + touchRadius));
			((Rect) gestureExclusionRects.get(1)).set((int) (viewWidth - touchRadius), (int) (rightMiddle.y - middleMarkerSize), (int) viewWidth, (int) (rightMiddle.y + middleMarkerSize));
			((Rect) gestureExclusionRects.get(2)).set((int) (viewWidth - touchRadius), (int) (bottomRight.y - touchRadius), (int) viewWidth, (int) bottomRight.y);
			((Rect) gestureExclusionRects.get(3)).set(0, (int) topLeft.y, touchRadius, (int) (topLeft.y + touchRadius));
			((Rect) gestureExclusionRects.get(4)).set(0, (int) (leftMiddle.y - middleMarkerSize), touchRadius, (int) (leftMiddle.y + middleMarkerSize));
			((Rect) gestureExclusionRects.get(5)).set(0, (int) (bottomLeft.y - touchRadius), touchRadius, (int) bottomLeft.y);
			setSystemGestureExclusionRects(gestureExclusionRects);
		}
		// Mid-edge markers appear only in free-form mode, because onTouchEvent can only start an
		// edge drag then.
		if (freeForm) {
			canvas.drawRect(topMiddle.x - middleMarkerSize, topMiddle.y, topMiddle.x + middleMarkerSize, topMiddle.y + guideThickness, guidePaint);
			canvas.drawRect(bottomMiddle.x - middleMarkerSize, bottomMiddle.y - guideThickness, bottomMiddle.x + middleMarkerSize, bottomMiddle.y, guidePaint);
			canvas.drawRect(leftMiddle.x, leftMiddle.y - middleMarkerSize, leftMiddle.x + guideThickness, leftMiddle.y + middleMarkerSize, guidePaint);
			canvas.drawRect(rightMiddle.x - guideThickness, rightMiddle.y - middleMarkerSize, rightMiddle.x, rightMiddle.y + middleMarkerSize, guidePaint);
		}
	}

	@Override
	public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Skips zero width; any real resize lays the frame out again from initialRect.
		if (w > 0) layoutCorners(w, h);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		// While a ratio animation is held, every event is declined; since ACTION_DOWN is not
		// consumed, the rest of that gesture is not delivered here.
		if (animator != null) return false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Mode 0 means no handle is picked yet; the first ACTION_MOVE chooses one from
				// where the finger is at that moment.
				showGrid = true;
				lastTouch.x = event.getX();
				lastTouch.y = event.getY();
				dragMode = 0;
				return true;
			case MotionEvent.ACTION_MOVE:
				final float touchX = event.getX();
				final float touchY = event.getY();
				final float viewWidth = getWidth();
				final float viewHeight = getHeight();
				// Hit box of touchRadius around the finger; the Top value is the larger y and is
				// passed to contains as its bottom bound, which matches that parameter order.
				final float touchAreaRight = touchX + touchRadius;
				final float touchAreaLeft = touchX - touchRadius;
				final float touchAreaTop = touchY + touchRadius;
				final float touchAreaBottom = touchY - touchRadius;
				// Deltas since the previous event, scaled by 1.01, so a 100 px finger move shifts
				// an edge by 101 px.
				float xd = (touchX - lastTouch.x) * 1.01f;
				float yd = (touchY - lastTouch.y) * 1.01f;
				// Once a mode is set, no other handle can be grabbed during that gesture.
				final boolean isMoveEnabled = dragMode <= 0;
				// Handles are tried in a fixed order: bottom-right, bottom-left, top-right,
				// top-left, then the four edges, then the interior. When hit boxes overlap on a
				// small frame, the earlier one wins.
				if (dragMode == 6 || (isMoveEnabled && contains(bottomRight, touchAreaRight, touchAreaLeft, touchAreaTop, touchAreaBottom))) {
					// x is clamped to the view and to minWidth before y is derived. In fixed-ratio
					// mode xd is reset to the shift actually applied, so the height follows the
					// clamped width.
					float x = bottomRight.x + xd;
					if (x > viewWidth) {
						if (!freeForm) xd = viewWidth - bottomRight.x;
						x = viewWidth;
					} else if (x - bottomLeft.x < minWidth) {
						x = bottomLeft.x + minWidth;
						if (!freeForm) xd = x - bottomRight.x;
					}
					// With ratio 2, a 20 px move to the right moves y 10 px down; in free form y
					// follows the finger's own yd.
					float y = bottomRight.y + (freeForm ? yd : xd / initialAspectRatio);
					final float maxBottom = viewHeight - verticalPadding;
					if (y > maxBottom) {
						y = maxBottom;
						// When y hits a bound, fixed-ratio mode recomputes x from the allowed
						// vertical change to keep the ratio: a bottom 5 px away with ratio 2 lets
						// x move 10 px.
						if (!freeForm) x = bottomRight.x + (maxBottom - bottomRight.y) * initialAspectRatio;
					} else if (y - topRight.y < minHeight) {
						y = topRight.y + minHeight;
						if (!freeForm) x = bottomRight.x + (y - bottomRight.y) * initialAspectRatio;
					}
					// Also updates the coordinates shared with topRight and bottomLeft; this
					// corner never changes topLeft.
					bottomRight.x = x;
					bottomRight.y = y;
					topRight.x = x;
					bottomLeft.y = y;
					dragMode = 6;
				} else if (dragMode == 5 || (isMoveEnabled && contains(bottomLeft, touchAreaRight, touchAreaLeft, touchAreaTop, touchAreaBottom))) {
					// Mirrors the bottom-right case, with x clamped at 0 and against bottomRight.x
					// minus minWidth.
					float x = bottomLeft.x + xd;
					if (x < 0) {
						x = 0;
						if (!freeForm) xd = x - bottomLeft.x;
					} else if (bottomRight.x - x < minWidth) {
						x = bottomRight.x - minWidth;
						if (!freeForm) xd = x - bottomLeft.x;
					}
					// The sign flips because moving the left edge left (negative xd) widens the
					// frame, which must push the bottom down.
					float y = bottomLeft.y + (freeForm ? yd : -xd / initialAspectRatio);
					final float maxBottom = viewHeight - verticalPadding;
					if (y > maxBottom) {
						y = maxBottom;
						if (!freeForm) x = bottomLeft.x + (bottomLeft.y - maxBottom) * initialAspectRatio;
					} else if (y - topLeft.y < minHeight) {
						y = topLeft.y + minHeight;
						if (!freeForm) x = bottomLeft.x + (bottomLeft.y - y) * initialAspectRatio;
					}
					bottomLeft.x = x;
					bottomLeft.y = y;
					bottomRight.y = y;
					topLeft.x = x;
					dragMode = 5;
				} else if (dragMode == 4 || (isMoveEnabled && contains(topRight, touchAreaRight, touchAreaLeft, touchAreaTop, touchAreaBottom))) {
					// A move to the right widens the frame, so in fixed-ratio mode the top rises
					// by xd divided by the ratio.
					float x = topRight.x + xd;
					if (x > viewWidth) {
						if (!freeForm) xd = viewWidth - topRight.x;
						x = viewWidth;
					} else if (x - topLeft.x < minWidth) {
						x = topLeft.x + minWidth;
						if (!freeForm) xd = x - topRight.x;
					}
					float y = topRight.y + (freeForm ? yd : -xd / initialAspectRatio);
					// The top stops at verticalPadding rather than at 0.
					if (y < verticalPadding) {
						y = verticalPadding;
						if (!freeForm) x = topRight.x + (topRight.y - verticalPadding) * initialAspectRatio;
					} else if (bottomRight.y - y < minHeight) {
						y = bottomRight.y - minHeight;
						if (!freeForm) x = topRight.x + (topRight.y - y) * initialAspectRatio;
					}
					topRight.x = x;
					topRight.y = y;
					bottomRight.x = x;
					topLeft.y = y;
					dragMode = 4;
				} else if (dragMode == 3 || (isMoveEnabled && contains(topLeft, touchAreaRight, touchAreaLeft, touchAreaTop, touchAreaBottom))) {
					// A move to the right narrows the frame, so in fixed-ratio mode the top drops
					// by xd divided by the ratio.
					float x = topLeft.x + xd;
					if (x < 0) {
						x = 0;
						if (!freeForm) xd = x - topLeft.x;
					} else if (topRight.x - x < minWidth) {
						x = topRight.x - minWidth;
						if (!freeForm) xd = x - topLeft.x;
					}
					float y = topLeft.y + (freeForm ? yd : xd / initialAspectRatio);
					if (y < verticalPadding) {
						y = verticalPadding;
						if (!freeForm) x = topLeft.x + (verticalPadding - topLeft.y) * initialAspectRatio;
					} else if (bottomLeft.y - y < minHeight) {
						y = bottomLeft.y - minHeight;
						if (!freeForm) x = topLeft.x + (y - topLeft.y) * initialAspectRatio;
					}
					topLeft.x = x;
					topLeft.y = y;
					topRight.y = y;
					bottomLeft.x = x;
					dragMode = 3;
				} else if (dragMode == 8 || (isMoveEnabled && freeForm && contains(bottomMiddle, touchAreaRight, touchAreaLeft, touchAreaTop, touchAreaBottom))) {
					final float y = bottomLeft.y + yd;
					final float maxBottom = viewHeight - verticalPadding;
					if (y > maxBottom) bottomLeft.y = maxBottom;
					else if (y - topLeft.y < minHeight) bottomLeft.y = topLeft.y + minHeight;
					else bottomLeft.y = y;
					bottomRight.y = bottomLeft.y;
					dragMode = 8;
				} else if (dragMode == 7 || (isMoveEnabled && freeForm && contains(topMiddle, touchAreaRight, touchAreaLeft, touchAreaTop, touchAreaBottom))) {
					final float y = topLeft.y + yd;
					if (y < verticalPadding) topLeft.y = verticalPadding;
					else if (bottomLeft.y - y < minHeight) topLeft.y = bottomLeft.y - minHeight;
					else topLeft.y = y;
					topRight.y = topLeft.y;
					dragMode = 7;
				} else if (dragMode == 10 || (isMoveEnabled && freeForm && contains(rightMiddle, touchAreaRight, touchAreaLeft, touchAreaTop, touchAreaBottom))) {
					final float x = topRight.x + xd;
					if (x > viewWidth) topRight.x = viewWidth;
					else if (x - topLeft.x < minWidth) topRight.x = topLeft.x + minWidth;
					else topRight.x = x;
					bottomRight.x = topRight.x;
					dragMode = 10;
				} else if (dragMode == 9 || (isMoveEnabled && freeForm && contains(leftMiddle, touchAreaRight, touchAreaLeft, touchAreaTop, touchAreaBottom))) {
					final float x = topLeft.x + xd;
					if (x < 0) topLeft.x = 0;
					else if (topRight.x - x < minWidth) topLeft.x = topRight.x - minWidth;
					else topLeft.x = x;
					bottomLeft.x = topLeft.x;
					dragMode = 9;
				} else if (dragMode == 2 || (dragMode == 0 && touchX > topLeft.x && touchY > topLeft.y && touchX < topRight.x && touchY < bottomLeft.y)) {
					final float x = topLeft.x + xd;
					// Width is kept: the frame shifts by xd when both sides stay in the view, and
					// otherwise it is pushed flush against the edge it would cross.
					if (x > 0 && topRight.x + xd < viewWidth) {
						topLeft.x = x;
						topRight.x += xd;
					} else if (x < 0) {
						// Width is read before topLeft.x is overwritten; for example, a 500 px
						// wide frame pushed past the left edge ends at x 0 to 500.
						final float newWidth = topRight.x - topLeft.x;
						topLeft.x = 0;
						topRight.x = newWidth;
					} else if (topRight.x + xd > viewWidth) {
						// The right-hand side is evaluated before topRight.x changes, so the old
						// width is kept.
						topLeft.x = viewWidth - (topRight.x - topLeft.x);
						topRight.x = viewWidth;
					}
					bottomLeft.x = topLeft.x;
					bottomRight.x = topRight.x;
					final float y = topLeft.y + yd;
					final float maxBottom = viewHeight - verticalPadding;
					// Same rule vertically, within the band from verticalPadding to viewHeight
					// minus verticalPadding.
					if (y > verticalPadding && bottomLeft.y + yd < maxBottom) {
						topLeft.y = y;
						bottomLeft.y += yd;
					} else if (y < verticalPadding) {
						final float newHeight = bottomLeft.y - topLeft.y;
						topLeft.y = verticalPadding;
						bottomLeft.y = newHeight + verticalPadding;
					} else if (bottomLeft.y + yd > maxBottom) {
						topLeft.y = maxBottom - (bottomLeft.y - topLeft.y);
						bottomLeft.y = maxBottom;
					}
					topRight.y = topLeft.y;
					bottomRight.y = bottomLeft.y;
					dragMode = 2;
				}
				// The branches change corners only, so the guides are rebuilt here before
				// lastTouch advances and a redraw is requested.
				updateGuides();
				lastTouch.x = touchX;
				lastTouch.y = touchY;
				invalidate();
				return true;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Hides the grid, then falls through to return false.
				showGrid = false;
				invalidate();
			default:
				return false;
		}
	}

	/**
	 * Animates the frame to the largest rectangle of ratio v centred in the padded band. In a 1080
	 * by 1720 band with padding 100 and v equal to 1, the target is full width and 1080 high,
	 * starting at y 420. It reads the measured size, so it needs a completed measure pass.
	 */
	public void animateToRatio(final float v) {
		final float initialWidth = getMeasuredWidth();
		final float initialHeight = getMeasuredHeight() - verticalPadding * 2;
		final PointF initialTopLeft = new PointF(topLeft.x, topLeft.y);
		final PointF initialTopRight = new PointF(topRight.x, topRight.y);
		final PointF initialBottomLeft = new PointF(bottomLeft.x, bottomLeft.y);
		final PointF topLeftEndPoint, topRightEndPoint, bottomLeftEndPoint;
		// Target ratios wider than the band fill its width and centre vertically; others fill the
		// padded height and centre horizontally.
		if (v > initialWidth / initialHeight) {
			final float adjustedHeight = initialWidth / v;
			topLeftEndPoint = new PointF(0.0f, verticalPadding + (initialHeight - adjustedHeight) / 2);
			topRightEndPoint = new PointF(initialWidth, topLeftEndPoint.y);
			bottomLeftEndPoint = new PointF(0.0f, topLeftEndPoint.y + adjustedHeight);
		} else {
			final float adjustedWidth = initialHeight * v;
			topLeftEndPoint = new PointF((initialWidth - adjustedWidth) / 2, verticalPadding);
			topRightEndPoint = new PointF(topLeftEndPoint.x + adjustedWidth, topLeftEndPoint.y);
			bottomLeftEndPoint = new PointF(topLeftEndPoint.x, initialHeight + verticalPadding);
		}
		final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setInterpolator(new LinearInterpolator());
		animator.setDuration(220);
		// Start and end points are passed for three corners only.
		animator.addUpdateListener(new CropAnimationListener(this, initialTopLeft, topLeftEndPoint, initialTopRight, topRightEndPoint, initialBottomLeft, bottomLeftEndPoint));
		animator.addListener(new AnimatorEndListener(this, 0));
		animator.start();
		// Once stored, onTouchEvent declines touches; the new ratio then governs later fixed-ratio
		// drags.
		this.animator = animator;
		initialAspectRatio = v;
	}

	public void setFreeForm(final boolean value) {
		// Skips the redraw when the mode is unchanged.
		if (freeForm == value) return;
		freeForm = value;
		invalidate();
	}

	public void setInitialAspectRatio(final float v) {
		// Zero is replaced by 1 because fixed-ratio drags and getResultRect divide by this value.
		initialAspectRatio = v == 0 ? 1 : v;
	}

	public void setInitialRect(final RectF r) {
		// The same object is kept, not copied, and is read only by the next layoutCorners, which
		// runs on a size change.
		initialRect = r;
	}

	public void setVerticalPadding(final float v) {
		// Corners do not move until the next layoutCorners, though getResultRect and the drag
		// bounds use the new value at once.
		verticalPadding = v;
	}
}
