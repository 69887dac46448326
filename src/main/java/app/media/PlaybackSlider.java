/*
 * Implements a horizontally scrolling timeline. layoutSegments places segments, given as start and
 * end fractions, into rows and turns them into pixel rectangles. dispatchDraw paints those
 * rectangles, the selected one with end handles, plus a playback indicator fixed relative to the
 * visible area. onTouchEvent lets the user press segments, resize the selected one from either
 * end, or drag it sideways or into another row, and reports each change to the ProgressListener as
 * progress fractions between leftInset and rightLimit. All methods share the segments, rowBounds,
 * selectedIndex and lastTouch state. layoutSegments clears the selection and rebuilds the lists,
 * so it must run before any index into segments is used.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaybackSlider extends HorizontalScrollView {
    /**
     * Set to true when a move gesture is handed to the scroll view; setProgress and layoutSegments
     * set it back to false.
     */
    public boolean scrolledByUser;
    /**
     * Pixel slack that a handle resize subtracts from a new left edge or adds to a new right edge;
     * setAdditionalItemSpace sets it as a fraction of the track width.
     */
    public float additionalItemSpace;
    /**
     * True when the content x under the indicator lies inside the selected segment and more than
     * minItemWidth away from both of its ends; every change is reported to the listener.
     */
    public boolean inCurrentPositionArea;
    public boolean isDragging;
    /**
     * getProgress divides this by scrollRange and clamps the result to 0..1.
     */
    public int scrollOffset;
    /**
     * Uptime in milliseconds of the last ACTION_DOWN, used to spot short taps on the selected
     * segment.
     */
    public long touchDownTime;
    public ProgressListener scrollListener;
    /**
     * Base width in pixels: the indicator is drawn unitWidth from the visible left edge, and the
     * content is unitWidth * zoomLevel wide.
     */
    public final int unitWidth;
    public final int minRows;
    /**
     * Clamped to 4..16 in the constructor, so 2 becomes 4 and 20 becomes 16.
     */
    public final float zoomLevel;
    public final RectF scratchRect;   // Indicator rect / drag rect
    public final RectF unionRect;     // Temp rect
    public final Paint paint;
    /**
     * Scrollable distance that maps to progress 0..1. For example, with unitWidth 100px, zoomLevel
     * 8 and a density of 2, this is 800 - 56 = 744px.
     */
    public final float scrollRange;
    /**
     * Segment objects in the order layoutSegments placed them; selectedIndex and pressedIndex
     * index into this list.
     */
    public final ArrayList segments;
    /**
     * Bottom y of each row as Float, with row 0 lowest (largest y). Drag code finds a row by exact
     * float equality with a rect's bottom, so rect bottoms must keep the values stored here.
     */
    public final ArrayList rowBounds;
    /**
     * Index of the segment under the last ACTION_DOWN, or -1 when the touch missed every segment.
     */
    public int pressedIndex;
    /**
     * Starts at -1, but reset to 0 on selection clear and on each ACTION_DOWN; only 1 and 2
     * trigger handle resizing.
     */
    public int dragHandle;            // Drag handle (0=none, 1=left, 2=right)
    /**
     * Stored in content coordinates: x includes scrollX.
     */
    public final PointF lastTouch;    // Last touch point
    /**
     * Index into segments of the selected segment, or -1 when nothing is selected.
     */
    public int selectedIndex;
    public boolean canDragVertically;
    /**
     * Defaults to 288dp and is read only by layoutSegments, so setViewHeight must be called before
     * layout for it to take effect.
     */
    public float viewHeight;
    public final ScrollChangeListener scrollChangedListener;
    /**
     * Content x that maps to progress 0: 4dp past unitWidth, which is the right edge of the
     * 4dp-wide indicator when scrollX is 0.
     */
    public final float leftInset;
    /**
     * Content x that maps to progress 1, so rightLimit - leftInset always equals scrollRange.
     */
    public final float rightLimit;
    /**
     * Minimum pixel width a resize may leave. It starts equal to the whole track width until
     * setItemMinWidth sets it as a fraction.
     */
    public float minItemWidth;
    /**
     * Distance in view coordinates from the edges at which a handle resize starts auto-scrolling;
     * for unitWidth 100px this is 20px.
     */
    public final float scrollEdge;
    public final VideoTrimView videoTimelineView;
    public final GestureDetector gestureDetector;

    public PlaybackSlider(
            Context context,
            int unitWidth,
            float zoomLevel,
            int minRows
    ) {
        super(context);
        this.unitWidth = unitWidth;
        this.minRows = minRows;
        // Clamping keeps the content at least four units wide. The handle auto-scroll limit
        // (zoomLevel - 2) * unitWidth relies on this to stay positive.
        this.zoomLevel = Math.min(16, Math.max(4, zoomLevel));
        scratchRect = new RectF();
        unionRect = new RectF();
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(AndroidCompat.dpToPx(3f));
        paint = p;
        // Subtracting 28dp keeps the full progress range reachable by scrolling within the content
        // width.
        scrollRange = ((unitWidth * this.zoomLevel) - AndroidCompat.dpToPx(28f));
        segments = new ArrayList();
        rowBounds = new ArrayList();
        pressedIndex = -1;
        dragHandle = -1;
        lastTouch = new PointF();
        selectedIndex = -1;
        canDragVertically = true;
        viewHeight = AndroidCompat.dpToPx(288f);
        // Stored so that the same instance can be removed and re-added as the view attaches and
        // detaches.
        this.scrollChangedListener = new ScrollChangeListener(this);

        // Forces left-to-right layout, so scrollX and every x computation below grow to the right
        // in any locale.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);

        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        // leftInset and rightLimit are derived from scrollRange, which must already be set at this
        // point.
        float currentUnitWidth = (float) unitWidth;
        float density4dp = AndroidCompat.dpToPxInt(4);
        this.leftInset = density4dp + currentUnitWidth;

        float currentScrollRange = this.scrollRange;
        this.rightLimit = this.leftInset + currentScrollRange;
        this.minItemWidth = currentScrollRange;
        this.scrollEdge = currentUnitWidth / 5f;

        VideoTrimView videoTimelineView = new VideoTrimView(context);
        videoTimelineView.mode = 3;
        videoTimelineView.setProgress(0.0F);
        // The trim view is inset by unitWidth - 12dp on the left and 4dp less on the right, and
        // sits at the bottom at 52dp high.
        int margin = unitWidth - AndroidCompat.dpToPxInt(12);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) (unitWidth * this.zoomLevel),
                AndroidCompat.dpToPxInt(52)
        );
        lp.gravity = Gravity.BOTTOM;
        lp.setMargins(
                margin, 0,
                margin - AndroidCompat.dpToPxInt(4), 0
        );
        videoTimelineView.setLayoutParams(lp);
        this.videoTimelineView = videoTimelineView;

        container.addView(this.videoTimelineView);
        addView(container);
        // Required because the scroll view would otherwise skip its own drawing, and dispatchDraw
        // paints the segments and indicator.
        setWillNotDraw(false);

        this.gestureDetector = new GestureDetector(
                context,
                new TimelineGestureListener(this)
        );

        // Registered here and again on attach, so scroll changes reach the listener both before
        // and after the view joins a window.
        getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps exactly one registration, even if the listener was already
        // added in the constructor.
        getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
        getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
        super.onDetachedFromWindow();
    }

    /**
     * Static entry point to the private setSelectedPosition, for callers outside this class.
     */
    public static final void selectAt(PlaybackSlider slider, int i) {
        slider.setSelectedPosition(i);
    }

    /**
     * Gap between the view bottom and the bottom of row 0.
     */
    private final float getSpaceFromBottom() {
        return AndroidCompat.dpToPx(54f);
    }

    /**
     * Notifies only on an actual change, passing whether a segment is selected as well.
     */
    private final void setInCurrentPositionArea(boolean inArea) {
        if (this.inCurrentPositionArea != inArea) {
            this.inCurrentPositionArea = inArea;
            ProgressListener listener = this.scrollListener;
            if (listener != null) {
                listener.onSelectionStateChanged(inArea, this.selectedIndex != -1);
            }
        }
    }

    /**
     * Passing -1 also clears the press, the handle and the drag state. The listener is notified
     * even if the index is unchanged, and updateCurrentPositionArea may then notify a second time.
     */
    private final void setSelectedPosition(int index) {
        this.selectedIndex = index;
        if (index == -1) {
            this.pressedIndex = -1;
            this.dragHandle = 0;
            this.isDragging = false;
        }
        ProgressListener listener = this.scrollListener;
        if (listener != null) {
            listener.onSelectionStateChanged(this.inCurrentPositionArea, index != -1);
        }
        updateCurrentPositionArea();
        invalidate();
    }

    public final void clearSelection() {
        this.setSelectedPosition(-1);
    }

    /**
     * currentPos is the content x just right of the indicator. For a selected segment spanning
     * 200..600 with minItemWidth 50, the result is true only while 250 < currentPos < 550; with no
     * selection it is always false.
     */
    public final void updateCurrentPositionArea() {
        float scrollX = (float) this.getScrollX();
        float currentPos = scrollX + this.leftInset;
        boolean inArea = false;
        int selectedIdx = this.selectedIndex;
        if (selectedIdx != -1) {
            Segment seg = (Segment) this.segments.get(selectedIdx);
            float segLeft = seg.rect.left;
            float minWidth = this.minItemWidth;
            if (currentPos > (segLeft + minWidth)) {
                seg = (Segment) this.segments.get(this.selectedIndex);
                float segRight = seg.rect.right;
                if (currentPos < (segRight - minWidth)) {
                    inArea = true;
                }
            }
        }
        this.setInCurrentPositionArea(inArea);
    }

    /**
     * Drawing after super puts the segments and indicator on top of the child trim view.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int height = this.getHeight();
        float density = AndroidCompat.dpToPx(4f);
        // Corner radius for every segment; density, which has the same value, is used as the
        // indicator width.
        float density1 = AndroidCompat.dpToPx(4f);

        int i = 0;
        for (Iterator iterator = this.segments.iterator(); iterator.hasNext(); ++i) {
            Segment seg = (Segment) iterator.next();
            // The selected segment is skipped here and drawn last, so it appears above any others.
            if (i != this.selectedIndex) {
                this.paint.setColor(seg.color);
                canvas.drawRoundRect(seg.rect, density1, density1, this.paint);
            }
        }

        Segment seg = (Segment) ListUtils.getOrNull(this.selectedIndex, this.segments);
        if (seg != null) {
            Paint p = this.paint;
            p.setColor(seg.color);
            // setColor resets alpha, so the reduced alpha has to be applied after every setColor
            // call.
            if (this.isDragging) {
                this.paint.setAlpha(50);
            }

            RectF rect = seg.rect;
            canvas.drawRoundRect(rect, density1, density1, this.paint);
            // The outline uses the 3dp stroke width set in the constructor; the style is restored
            // to FILL before the handle circles and any later fill.
            this.paint.setStyle(Paint.Style.STROKE);
            p = this.paint;
            p.setColor(-1);
            if (this.isDragging) {
                this.paint.setAlpha(50);
            }

            canvas.drawRoundRect(rect, density1, density1, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            float radius = rect.height() / 4;
            float y = rect.centerY();
            // Handle dots are centred on both vertical edges with a radius of a quarter of the
            // segment height.
            canvas.drawCircle(rect.left, y, radius, this.paint);
            canvas.drawCircle(rect.right, y, radius, this.paint);
        }

        Paint p = this.paint;
        p.setColor(-328966);
        RectF indicator = this.scratchRect;
        float scrollX = (float) this.getScrollX();
        // The indicator sits unitWidth past the visible left edge, so it stays fixed on screen
        // while the content scrolls under it.
        indicator.set(scrollX + (float) this.unitWidth, 4, scrollX + (float) this.unitWidth + density, (float) height - AndroidCompat.dpToPx(2f));
        float radius = density / 2;
        canvas.drawRoundRect(indicator, radius, radius, this.paint);
    }

    public final boolean getCanDragVertically() {
        return this.canDragVertically;
    }

    public final float getCurrentProgress() {
        // For example, with leftInset 104, rightLimit 848 and scrollX 372: (476 - 104) / 744 =
        // 0.5.
        return this.toProgress((float) this.getScrollX() + this.leftInset);
    }

    public final float getProgress() {
        // Reads scrollOffset, not the scroll position; the result is clamped to 0..1.
        float progress = (float) this.scrollOffset / this.scrollRange;
        return Math.max(0.0F, Math.min(1.0F, progress));
    }

    public final ProgressListener getScrollListener() {
        return this.scrollListener;
    }

    public final int getSelectedId() {
        int selectedIdx = this.selectedIndex;
        // Converts the selected index into its segment id, or -1 when nothing is selected.
        return selectedIdx == -1 ? -1 :
                ((Segment) this.segments.get(selectedIdx)).id;
    }

    /**
     * Returns a start at the indicator and an end at the selected segment's right edge, or (-1,
     * -1) when nothing is selected.
     */
    public final SplitProgress getSplitProgress() {
        if (this.selectedIndex == -1) {
            return new SplitProgress(-1.0F, -1.0F);
        } else {
            float start = this.getCurrentProgress();
            float end = this.toProgress(((Segment) this.segments.get(this.selectedIndex)).rect.right);
            return new SplitProgress(start, end);
        }
    }

    public final VideoTrimView getVideoTimelineView() {
        return this.videoTimelineView;
    }

    public final float getViewHeight() {
        return this.viewHeight;
    }

    public final float toProgress(float x) {
        float left = this.leftInset;
        // Linear map from leftInset..rightLimit to 0..1, clamped so that x values outside the
        // track give 0 or 1.
        return Math.min(1.0F, Math.max(0.0F, (x - left) / (this.rightLimit - left)));
    }

    /**
     * Returns the first index in list order, other than the excluded one, whose rect intersects
     * the given rect. RectF.intersects needs a positive overlap, so segments that only share an
     * edge do not count.
     */
    public final int findOverlapping(int selectedIndex, RectF rect) {
        int segmentCount = this.segments.size();

        for (int i = 0; i < segmentCount; ++i) {
            if (i != selectedIndex && RectF.intersects(rect, ((Segment) this.segments.get(i)).rect)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event before the manual handling below.
        this.gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        PointF touch = this.lastTouch;
        // Action codes: 0 is DOWN, 1 is UP, 2 is MOVE, 3 is CANCEL.
        if (action == 0) {
            this.pressedIndex = -1;
            this.dragHandle = 0;
            touchDownTime = SystemClock.uptimeMillis();
            // Stored in content coordinates so that it compares directly with segment rects.
            touch.set(event.getX() + (float) this.getScrollX(), event.getY());
            int selectedIndex = this.selectedIndex;
            if (selectedIndex >= 0) {
                RectF element = ((Segment) this.segments.get(selectedIndex)).rect;
                if (touch.y >= element.top && touch.y <= element.bottom) {
                    // Touches near either end of the selected segment grab its resize handles
                    float handleRadius = element.height() / 2;
                    float touchX = touch.x;
                    float left = element.left;
                    if (touchX >= left - handleRadius && touchX <= left + handleRadius) {
                        this.dragHandle = 1;
                        return true;
                    }

                    float right = element.right;
                    if (touchX >= right - handleRadius && touchX <= right + handleRadius) {
                        this.dragHandle = 2;
                        return true;
                    }
                }
            }

            float pointX = touch.x;
            float pointY = touch.y;
            int segmentCount = this.segments.size();
            int hitIndex = -1;

            // Hit testing takes the first matching segment in list order. A miss falls through to
            // super.onTouchEvent so the scroll view can start tracking.
            for (int i = 0; i < segmentCount; ++i) {
                if (((Segment) this.segments.get(i)).rect.contains(pointX, pointY)) {
                    hitIndex = i;
                    break;
                }
            }

            this.pressedIndex = hitIndex;
            if (hitIndex != -1) {
                return true;
            }
        } else {
            if (action != 1) {
                if (action == 2) {
                    float currentX = event.getX() + (float) this.getScrollX();
                    float lastX = touch.x;
                    // Whole-segment drag of the selected segment; it is worked on a copy in
                    // scratchRect and written back only if no overlap is found.
                    if (this.isDragging) {
                        float deltaY = event.getY() - touch.y;
                        RectF dragRect = this.scratchRect;
                        dragRect.set(((Segment) this.segments.get(this.selectedIndex)).rect);
                        float rowHeight = dragRect.height();
                        // A vertical move only counts once the finger has travelled at least one
                        // row height.
                        if (this.canDragVertically && Math.abs(deltaY) >= rowHeight) {
                            int currentRowIndex = this.rowBounds.indexOf(dragRect.bottom);
                            // Truncates toward zero: deltaY -130 with rowHeight 60 gives -2, two
                            // rows up. Row indices grow upward, so the target index is
                            // currentRowIndex - targetOffset.
                            int targetOffset = (int) (deltaY / rowHeight);
                            boolean movingUp = deltaY < 0.0F;
                            // Keeps the target index within 0..rowBounds.size() - 1 for both
                            // directions.
                            if ((!movingUp && currentRowIndex >= targetOffset) || (movingUp && currentRowIndex < this.rowBounds.size() + targetOffset)) {
                                dragRect.bottom = ((Number) this.rowBounds.get(currentRowIndex - targetOffset)).floatValue();
                                dragRect.top = dragRect.bottom - rowHeight;
                                int overlapIndex = this.findOverlapping(this.selectedIndex, dragRect);
                                if (overlapIndex == -1) {
                                    // The target row is free: move the segment there
                                    touch.set(currentX, event.getY());
                                    ((Segment) this.segments.get(this.selectedIndex)).rect.set(dragRect);
                                    // Finds segments in the row one step further in the direction
                                    // of the move that overlap the moved segment horizontally; the
                                    // listener hears about them only if there is at least one.
                                    int selectedIndex = this.selectedIndex;
                                    ArrayList rowItemIds = new ArrayList();
                                    int neighborRowIndex = this.rowBounds.indexOf(((Segment) this.segments.get(selectedIndex)).rect.bottom);
                                    if (movingUp) {
                                        neighborRowIndex--;
                                    } else {
                                        neighborRowIndex++;
                                    }
                                    if (neighborRowIndex >= 0 && neighborRowIndex < this.rowBounds.size()) {
                                        float targetRowY = ((Number) this.rowBounds.get(neighborRowIndex)).floatValue();
                                        int segmentCount = this.segments.size();

                                        for (int i = 0; i < segmentCount; ++i) {
                                            if (((Segment) this.segments.get(i)).rect.bottom == targetRowY && ((Segment) this.segments.get(i)).rect.left < ((Segment) this.segments.get(selectedIndex)).rect.right && ((Segment) this.segments.get(i)).rect.right > ((Segment) this.segments.get(selectedIndex)).rect.left) {
                                                rowItemIds.add(Integer.valueOf(((Segment) this.segments.get(i)).id));
                                            }
                                        }
                                    }

                                    if (rowItemIds.size() > 0) {
                                        ProgressListener listener = this.scrollListener;
                                        if (listener != null) {
                                            listener.onRowChanged(((Segment) this.segments.get(this.selectedIndex)).id, rowItemIds, movingUp);
                                        }
                                    }

                                    this.invalidate();
                                    return true;
                                }

                                // The target row is occupied, so dragRect goes back to the
                                // segment's own row before the swap attempt or the horizontal
                                // move.
                                dragRect.top = ((Segment) this.segments.get(this.selectedIndex)).rect.top;
                                dragRect.bottom = ((Segment) this.segments.get(this.selectedIndex)).rect.bottom;
                                // For a one-row step, the two segments swap rows when the bounding
                                // box of both touches no third segment. Otherwise, and for longer
                                // steps, control falls through to the horizontal move.
                                if (Math.abs(targetOffset) == 1) {
                                    // Swap rows with the single neighbouring segment if nothing else is in the way
                                    int selectedIndex = this.selectedIndex;
                                    RectF selectedRect = ((Segment) this.segments.get(selectedIndex)).rect;
                                    RectF overlapRect = ((Segment) this.segments.get(overlapIndex)).rect;
                                    RectF union = this.unionRect;
                                    union.set(Math.min(selectedRect.left, overlapRect.left), Math.min(selectedRect.top, overlapRect.top),
                                            Math.max(selectedRect.right, overlapRect.right), Math.max(selectedRect.bottom, overlapRect.bottom));
                                    int segmentCount = this.segments.size();
                                    boolean blocked = false;

                                    for (int i = 0; i < segmentCount; ++i) {
                                        if (i != selectedIndex && i != overlapIndex && RectF.intersects(union, ((Segment) this.segments.get(i)).rect)) {
                                            blocked = true;
                                            break;
                                        }
                                    }

                                    if (!blocked) {
                                        ((Segment) this.segments.get(this.selectedIndex)).rect.top = ((Segment) this.segments.get(overlapIndex)).rect.top;
                                        ((Segment) this.segments.get(this.selectedIndex)).rect.bottom = ((Segment) this.segments.get(overlapIndex)).rect.bottom;
                                        ((Segment) this.segments.get(overlapIndex)).rect.top = dragRect.top;
                                        ((Segment) this.segments.get(overlapIndex)).rect.bottom = dragRect.bottom;
                                        ProgressListener listener = this.scrollListener;
                                        if (listener != null) {
                                            listener.onRowChanged(((Segment) this.segments.get(this.selectedIndex)).id,
                                                    kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{((Segment) this.segments.get(overlapIndex)).id}), movingUp);
                                        }

                                        // Moving the reference point means the next vertical delta
                                        // is measured from the new row.
                                        touch.set(currentX, event.getY());
                                        this.invalidate();
                                        return true;
                                    }
                                }
                            }
                        }

                        // The delta is taken from the last accepted x; the y reference is not
                        // touched here, so vertical travel keeps adding up until a row change.
                        float deltaX = currentX - touch.x;
                        float newLeft = dragRect.left + deltaX;
                        float newRight = dragRect.right + deltaX;
                        // Shifts while keeping the width. For example, with rightLimit 848, a rect
                        // 700..800 and deltaX 80, newRight 880 is too far, giving 748..848.
                        if (newRight > this.rightLimit) {
                            float width = dragRect.width();
                            dragRect.right = this.rightLimit;
                            dragRect.left = this.rightLimit - width;
                        } else if (newLeft < this.leftInset) {
                            float width = dragRect.width();
                            dragRect.left = this.leftInset;
                            dragRect.right = this.leftInset + width;
                        } else {
                            dragRect.left = newLeft;
                            dragRect.right = newRight;
                        }

                        // When the move would overlap, the segment stays put and touch.x is not
                        // advanced, so the next event's delta includes this one.
                        if (this.findOverlapping(this.selectedIndex, dragRect) == -1) {
                            touch.x = currentX;
                            ((Segment) this.segments.get(this.selectedIndex)).rect.set(dragRect);
                            ProgressListener listener = this.scrollListener;
                            if (listener != null) {
                                int selectedId = ((Segment) this.segments.get(this.selectedIndex)).id;
                                listener.onRangeChanged(this.toProgress(dragRect.left), this.toProgress(dragRect.right), selectedId);
                            }

                            this.invalidate();
                            return true;
                        }

                        return true;
                    }

                    // Left-handle resize: the new left edge is limited by the minimum width, by
                    // neighbours in the same row, and snaps to the indicator.
                    int unitWidth = this.unitWidth;
                    if (this.dragHandle == 1) {
                        float deltaX = currentX - lastX;
                        touch.x = currentX;
                        int selectedIndex = this.selectedIndex;
                        RectF rect = ((Segment) this.segments.get(selectedIndex)).rect;
                        int segmentCount = this.segments.size();

                        // The floor is the rightmost right edge among same-row segments starting
                        // at or left of this one, or leftInset if there are none.
                        float minLeft = this.leftInset;
                        for (int i = 0; i < segmentCount; ++i) {
                            if (i != selectedIndex && rect.bottom == ((Segment) this.segments.get(i)).rect.bottom && rect.left >= ((Segment) this.segments.get(i)).rect.left) {
                                minLeft = Math.max(minLeft, ((Segment) this.segments.get(i)).rect.right);
                            }
                        }

                        float newLeft = ((Segment) this.segments.get(this.selectedIndex)).rect.left + deltaX;
                        // Snap to the current playback position
                        if (Math.abs(newLeft - this.leftInset - (float) this.getScrollX()) < (float) AndroidCompat.dpToPxInt(12)) {
                            newLeft = (float) this.getScrollX() + this.leftInset;
                            touch.x = lastX;
                        }

                        // For example, with right edge 600, minItemWidth 50 and newLeft 570, the
                        // left edge becomes 550. This check runs before the neighbour floor.
                        if (((Segment) this.segments.get(this.selectedIndex)).rect.right - newLeft <= this.minItemWidth) {
                            newLeft = ((Segment) this.segments.get(this.selectedIndex)).rect.right - this.minItemWidth;
                        } else if (newLeft < minLeft) {
                            newLeft = minLeft;
                        } else {
                            // Auto-scrolls when the edge nears scrollEdge from the visible left,
                            // or passes 2 * unitWidth - scrollEdge, moving in the matching
                            // direction. Positions at or below 0, or at or beyond (zoomLevel - 2)
                            // * unitWidth, do not scroll.
                            float scrolledNewLeft = newLeft - (float) this.getScrollX();
                            if (deltaX < 0.0F && scrolledNewLeft < this.scrollEdge) {
                                int scroll = this.getScrollX() + (int) deltaX;
                                if (scroll > 0) {
                                    this.setScrollX(scroll);
                                }
                            } else if (deltaX > 0.0F && scrolledNewLeft > (float) (unitWidth * 2) - this.scrollEdge) {
                                int scroll = this.getScrollX() + (int) deltaX;
                                if (scroll < (this.zoomLevel - 2) * unitWidth) {
                                    this.setScrollX(scroll);
                                }
                            }
                        }

                        // The extra slack is taken off, but the edge is never pushed below the
                        // neighbour floor. The listener gets -1 for the unchanged end, before the
                        // rect itself is updated.
                        float left = Math.max(newLeft - this.additionalItemSpace, minLeft);
                        ProgressListener listener = this.scrollListener;
                        if (listener != null) {
                            int selectedId = ((Segment) this.segments.get(this.selectedIndex)).id;
                            listener.onRangeChanged(this.toProgress(left), -1.0F, selectedId);
                        }

                        ((Segment) this.segments.get(this.selectedIndex)).rect.left = left;
                        this.invalidate();
                        return true;
                    }

                    // Right-handle resize mirrors the left handle: a ceiling from neighbours on
                    // the right, the same snap and minimum-width rules, and auto-scroll at deltaX
                    // / 1.1, slightly slower than the finger.
                    if (this.dragHandle == 2) {
                        float deltaX = currentX - lastX;
                        touch.x = currentX;
                        int selectedIndex = this.selectedIndex;
                        RectF rect = ((Segment) this.segments.get(selectedIndex)).rect;
                        int segmentCount = this.segments.size();

                        // The ceiling is the leftmost left edge among same-row segments ending at
                        // or right of this one, or rightLimit if there are none.
                        float maxRight = this.rightLimit;
                        for (int i = 0; i < segmentCount; ++i) {
                            if (i != selectedIndex && rect.bottom == ((Segment) this.segments.get(i)).rect.bottom && rect.right <= ((Segment) this.segments.get(i)).rect.right) {
                                maxRight = Math.min(maxRight, ((Segment) this.segments.get(i)).rect.left);
                            }
                        }

                        float newRight = ((Segment) this.segments.get(this.selectedIndex)).rect.right + deltaX;
                        // Snap to the current playback position
                        if (Math.abs(newRight - this.leftInset - (float) this.getScrollX()) < (float) AndroidCompat.dpToPxInt(12)) {
                            newRight = (float) this.getScrollX() + this.leftInset;
                            touch.x = lastX;
                        }

                        if (newRight - ((Segment) this.segments.get(this.selectedIndex)).rect.left <= this.minItemWidth) {
                            newRight = ((Segment) this.segments.get(this.selectedIndex)).rect.left + this.minItemWidth;
                        } else if (newRight > maxRight) {
                            newRight = maxRight;
                        } else {
                            float scrolledNewRight = newRight - (float) this.getScrollX();
                            if (deltaX < 0.0F && scrolledNewRight < this.scrollEdge) {
                                int scroll = this.getScrollX() + (int) (deltaX / 1.1F);
                                if (scroll > 0) {
                                    this.setScrollX(scroll);
                                }
                            } else if (deltaX > 0.0F && scrolledNewRight > (float) (unitWidth * 2) - this.scrollEdge) {
                                int scroll = this.getScrollX() + (int) (deltaX / 1.1F);
                                if (scroll < (this.zoomLevel - 2) * unitWidth) {
                                    this.setScrollX(scroll);
                                }
                            }
                        }

                        // Adds the slack but never goes past the neighbour ceiling. -1 marks the
                        // unchanged start.
                        float right = Math.min(newRight + this.additionalItemSpace, maxRight);
                        ProgressListener listener = this.scrollListener;
                        if (listener != null) {
                            int selectedId = ((Segment) this.segments.get(this.selectedIndex)).id;
                            listener.onRangeChanged(-1.0F, this.toProgress(right), selectedId);
                        }

                        ((Segment) this.segments.get(this.selectedIndex)).rect.right = right;
                        this.invalidate();
                        return true;
                    }

                    // A short, nearly stationary touch on the selected segment does not scroll
                    int selectedIndex = this.selectedIndex;
                    // The limits are 500ms and 6dp from the down point in each axis. Swallowing
                    // such moves keeps a tap on the selected segment from scrolling the view.
                    if (selectedIndex != -1 && ((Segment) this.segments.get(selectedIndex)).rect.contains(currentX, event.getY())
                            && SystemClock.uptimeMillis() - this.touchDownTime < 500L
                            && Math.abs(event.getY() - touch.y) < AndroidCompat.dpToPx(6f)
                            && Math.abs(currentX - touch.x) < AndroidCompat.dpToPx(6f)) {
                        return true;
                    }

                    // Any other move scrolls the view and is recorded as user-driven.
                    this.scrolledByUser = true;
                    super.onTouchEvent(event);
                    return true;
                }

                // Actions other than UP, MOVE and CANCEL go straight to the scroll view; UP and
                // CANCEL continue below.
                if (action != 3) {
                    super.onTouchEvent(event);
                    return true;
                }
            }

            int handle = this.dragHandle;
            // dragHandle is left as it is here; the next ACTION_DOWN resets it to 0.
            if (handle == 2 || handle == 1 || this.isDragging) {
                ProgressListener listener = this.scrollListener;
                if (listener != null) {
                    listener.onDragEnd();
                }
            }

            if (this.isDragging) {
                this.isDragging = false;
                this.invalidate();
            }

            // Rechecked because the scroll position or the selected segment may have changed
            // during the gesture.
            this.updateCurrentPositionArea();
        }

        // Reached by an ACTION_DOWN that hit no handle and by UP/CANCEL, so the scroll view always
        // sees the start and end of a gesture.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Rebuilds everything from data and returns one (id, colour) pair for each segment that
     * received a row. An empty list clears all state and draws nothing.
     */
    public final ArrayList layoutSegments(ArrayList data) {
        ArrayList colorItems = new ArrayList();
        this.setSelectedPosition(-1);
        this.rowBounds.clear();
        this.segments.clear();
        this.isDragging = false;
        this.scrolledByUser = false;
        if (data.size() == 0) {
            return colorItems;
        }

        // Twelve candidate rows, matching the twelve palette colours below.
        ArrayList rows = new ArrayList();
        for (int i = 0; i < 12; ++i) {
            rows.add(new ArrayList());
        }

        // Place each segment in the lowest row reachable from the top without overlapping
        for (SegmentData element : (ArrayList<SegmentData>) data) {
            // start and end are fractions of the track; lerpFloat maps them into
            // leftInset..rightLimit further down.
            float segmentLeft = element.start;
            float segmentRight = element.end;
            int rowIndex = -1;

            // Scans from row 11 down and stops at the first row that collides. For example, if
            // only row 2 holds an overlapping rect, the segment goes to row 3. If row 11 collides,
            // rowIndex stays -1 and row is not written.
            for (int row = rows.size() - 1; -1 < row; --row) {
                RectF segmentRect = this.unionRect;
                float rowY = (float) row;
                // The ±0.2 height keeps rows apart, and the strict intersection test lets segments
                // that only touch end to end share a row.
                segmentRect.set(segmentLeft, rowY - 0.2F, segmentRight, rowY + 0.2F);
                boolean fits = true;
                for (Object placed : (ArrayList) rows.get(row)) {
                    if (RectF.intersects((RectF) placed, segmentRect)) {
                        fits = false;
                        break;
                    }
                }
                if (!fits) {
                    break;
                }
                rowIndex = row;
            }

            if (rowIndex != -1) {
                ArrayList rowSegments = (ArrayList) rows.get(rowIndex);
                RectF addedRect = new RectF(segmentLeft, (float) rowIndex - 0.2F, segmentRight, (float) rowIndex + 0.2F);
                rowSegments.add(addedRect);
                element.row = rowIndex;
            }
        }

        int maxRows = 0;
        for (SegmentData element : (ArrayList<SegmentData>) data) {
            maxRows = Math.max(element.row + 1, maxRows);
        }

        // The layout always reserves at least minRows rows, even if fewer are used.
        maxRows = Math.max(this.minRows, maxRows);
        float viewHeight = this.viewHeight;
        float availableHeight = viewHeight - (float) AndroidCompat.dpToPxInt(58);
        int rowSpacing = maxRows - 1;
        // For example, with viewHeight 576, 58dp = 116 and 3 rows: available 460, spacing
        // (int)(460/2/7) = 32, row height (int)((460 - 64)/3) = 132.
        int spacing = (int) (availableHeight / rowSpacing / 7);
        int availableHeightAfterSpacing = (int) ((availableHeight - rowSpacing * spacing) / maxRows);
        float rowTop = this.getSpaceFromBottom();

        for (int rowIndex = 0; rowIndex < maxRows; ++rowIndex) {
            // Continuing the example with a 54dp offset of 108: row bottoms are 468, 304 and 140,
            // so row 2 spans 8..140.
            this.rowBounds.add(Float.valueOf(viewHeight - rowTop));
            rowTop += (float) (availableHeightAfterSpacing + spacing);
        }

        for (SegmentData element : (ArrayList<SegmentData>) data) {
            // Unplaced data is skipped, so indices into segments can differ from indices into
            // data.
            if (element.row == -1) {
                continue;
            }

            RectF segmentRect = new RectF(
                    MiscUtils.lerpFloat(element.start, leftInset, rightLimit),
                    ((Number) this.rowBounds.get(element.row)).floatValue() - availableHeightAfterSpacing,
                    MiscUtils.lerpFloat(element.end, leftInset, rightLimit),
                    ((Number) this.rowBounds.get(element.row)).floatValue());
            int[] colors = new int[]{-1092784, -5767189, -126, -1408772, -32597, -8211969, -4412764, -5194811, -21760, -5314048, -16729900, -10354454};
            // Colour follows the row at layout time. Row changes by dragging later do not recolour
            // the segment, because the colour is stored in it.
            int color = colors[element.row];
            this.segments.add(new Segment(element.id, segmentRect, color));
            colorItems.add(new ColorItem2(element.id, color));
        }

        this.invalidate();
        return colorItems;
    }

    public final void setAdditionalItemSpace(float percentage) {
        // A fraction of the track width; for example, 0.01 * 744 gives 7.44px.
        this.additionalItemSpace = (this.rightLimit - this.leftInset) * percentage;
    }

    public final void setCanDragVertically(boolean canDrag) {
        this.canDragVertically = canDrag;
    }

    public final void setItemMinWidth(double percentage) {
        // Also a fraction of the track width; it replaces the initial full-track minimum.
        this.minItemWidth = (float) (percentage * (this.rightLimit - this.leftInset));
    }

    public final void setProgress(float progress) {
        this.scrolledByUser = false;
        // For example, 0.5 * 744 = 372; getCurrentProgress then returns 0.5, because scrollRange
        // equals rightLimit - leftInset.
        this.setScrollX((int) (progress * this.scrollRange));
    }

    public final void setScrollListener(ProgressListener listener) {
        this.scrollListener = listener;
    }

    public final void setViewHeight(float height) {
        // Only affects row geometry at the next layoutSegments call.
        this.viewHeight = height;
    }

    /**
     * Maps a fraction to content x and returns the first segment in list order with left <= x <
     * right, or -1; rows are ignored.
     */
    public final int segmentIdAt(float percentage) {
        float x = MiscUtils.lerpFloat(percentage, this.leftInset, this.rightLimit);

        for (Segment segment : (ArrayList<Segment>) this.segments) {
            RectF rect = segment.rect;
            if (x >= rect.left && x < rect.right) {
                return segment.id;
            }
        }
        return -1;
    }
}
