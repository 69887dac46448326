/*
 * Smooth scroller for a RecyclerView that searches for a target adapter position. While the target
 * view is not laid out, updateScrollStep keeps queuing linear scrolls of a fixed pixel budget
 * along the layout manager's direction vector. Once the target view is seen with the right
 * position, it replaces that with a decelerating scroll that snaps the view into place, then calls
 * reset. running, targetPosition, layoutManager and recyclerView must be set before steps arrive.
 * reset clears them and detaches the scroller from its layout manager.
 */
package app.media;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider;

public class SnapScroller {
    /**
     * A single ScrollAction is reused for every step and is applied to the RecyclerView after each
     * step's changes.
     */
    public final ScrollAction action;
    public LayoutManagerHelper layoutManager;
    public boolean running;
    public RecyclerView recyclerView;
    public View targetView;
    /**
     * Unit direction toward the target. Its signs later choose the snap preference.
     */
    public PointF targetVector;
    public final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * Set when a step is re-posted after a jump, so the next step first nudges the list toward the
     * target.
     */
    public boolean isPending = false;
    public int targetPosition = -1;
    public final DisplayMetrics displayMetrics;
    public boolean hasComputedSpeed = false;
    public float speedPerPixel = 0.0f;
    /**
     * Remaining pixel budget of the current search scroll on each axis. It is counted down by the
     * distance actually scrolled.
     */
    public int velocityX = 0;
    public int velocityY = 0;

    public SnapScroller(Context context) {
        ScrollAction scrollAction = new ScrollAction();
        scrollAction.jumpToPosition = -1;
        scrollAction.changed = false;
        scrollAction.dx = 0;
        scrollAction.dy = 0;
        scrollAction.duration = Integer.MIN_VALUE;
        scrollAction.interpolator = null;
        this.action = scrollAction;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 25 time units per inch of screen, spread over densityDpi pixels. Example: 400 dpi gives
        // 0.0625 per pixel.
        return 25.0f / displayMetrics.densityDpi;
    }

    /**
     * The speed is computed once and cached. ceil makes any nonzero distance take at least 1, and
     * 0 takes 0. Example: 10000 px at 400 dpi gives 625.
     */
    public int calculateTimeForDx(int dx) {
        float absDx = Math.abs(dx);
        if (!this.hasComputedSpeed) {
            this.speedPerPixel = calculateSpeedPerPixel(this.displayMetrics);
            this.hasComputedSpeed = true;
        }
        return (int) Math.ceil(absDx * this.speedPerPixel);
    }

    /**
     * Returns how far the item must move. -1 aligns its start with the container start, and 1
     * aligns its end with the container end. 0 moves it only as far as needed to enter: start 50,
     * end 150 in container 0..100 gives startDiff -50, then endDiff -50. An item already inside
     * gives 0.
     */
    public static int computeScrollDistance(int start, int end, int containerStart, int containerEnd, int snapPreference) {
        if (snapPreference != -1) {
            if (snapPreference != 0) {
                if (snapPreference == 1) {
                    return containerEnd - end;
                }
                throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
            }
            int startDiff = containerStart - start;
            if (startDiff > 0) {
                return startDiff;
            }
            int endDiff = containerEnd - end;
            if (endDiff < 0) {
                return endDiff;
            }
            return 0;
        }
        return containerStart - start;
    }

    /**
     * Uses decorated bounds widened by the margins, against the area between the paddings. This is
     * 0 without a layout manager or when horizontal scrolling is off.
     */
    public int getHorizontalSnapDistance(View target, int snapPreference) {
        LayoutManagerHelper layoutManagerHelper = this.layoutManager;
        if (layoutManagerHelper == null || !layoutManagerHelper.canScrollHorizontally()) {
            return 0;
        }
        ItemLayoutParams layoutParams = (ItemLayoutParams) target.getLayoutParams();
        return computeScrollDistance(LayoutManagerHelper.getDecoratedLeft(target) - layoutParams.leftMargin, LayoutManagerHelper.getDecoratedRight(target) + layoutParams.rightMargin, this.layoutManager.getPaddingLeft(), this.layoutManager.width - this.layoutManager.getPaddingRight(), snapPreference);
    }

    public int getVerticalSnapDistance(View target, int snapPreference) {
        LayoutManagerHelper layoutManagerHelper = this.layoutManager;
        if (layoutManagerHelper == null || !layoutManagerHelper.canScrollVertically()) {
            return 0;
        }
        ItemLayoutParams layoutParams = (ItemLayoutParams) target.getLayoutParams();
        return computeScrollDistance(LayoutManagerHelper.getDecoratedTop(target) - layoutParams.topMargin, LayoutManagerHelper.getDecoratedBottom(target) + layoutParams.bottomMargin, this.layoutManager.getPaddingTop(), this.layoutManager.height - this.layoutManager.getPaddingBottom(), snapPreference);
    }

    /**
     * Each axis's snap preference is the sign of targetVector's component, and no vector means 0.
     * Example: snap distances -300 and 400 make 500 px, which at 400 dpi takes 32 time units;
     * dividing by 0.3356 gives 96. The distances are negated because scrolling moves content
     * opposite to the scroll amount. A zero distance leaves the action unchanged.
     */
    public void computeActionForTarget(View targetView, ScrollAction action) {
        PointF pointF = this.targetVector;
        int dx = 0;
        if (pointF != null && pointF.x != 0.0f) {
            dx = pointF.x > 0.0f ? 1 : -1;
        }
        int dx2 = getHorizontalSnapDistance(targetView, dx);
        int dy = 0;
        PointF pointF2 = this.targetVector;
        if (pointF2 != null && pointF2.y != 0.0f) {
            dy = pointF2.y > 0.0f ? 1 : -1;
        }
        int dy2 = getVerticalSnapDistance(targetView, dy);
        int time = (int) Math.ceil(calculateTimeForDx((int) Math.sqrt((dy2 * dy2) + (dx2 * dx2))) / 0.3356d);
        if (time > 0) {
            DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
            action.dx = -dx2;
            action.dy = -dy2;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }

    /**
     * Called for each scroll step with the pixels just scrolled. recyclerView is copied to a local
     * first because reset nulls the field before the action is applied.
     */
    public final void updateScrollStep(int dx, int dy) {
        PointF computeScrollVectorForPosition;
        RecyclerView recyclerView = this.recyclerView;
        if (this.targetPosition == -1 || recyclerView == null) {
            reset();
        }
        // After a jump, scrolls one pixel per axis toward the target, using the signs of the
        // direction vector.
        if (this.isPending && this.targetView == null && this.layoutManager != null && (computeScrollVectorForPosition = computeScrollVectorForPosition(this.targetPosition)) != null) {
            float x = computeScrollVectorForPosition.x;
            if (x != 0.0f || computeScrollVectorForPosition.y != 0.0f) {
                recyclerView.scrollBy((int) Math.signum(x), (int) Math.signum(computeScrollVectorForPosition.y));
            }
        }
        this.isPending = false;
        View view = this.targetView;
        ScrollAction scrollAction = this.action;
        boolean shouldJump = false;
        if (view != null) {
            RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
            // The view is used only while its holder still has the target position. Otherwise it
            // is dropped and the search continues.
            if ((holder != null ? holder.getPosition() : -1) == this.targetPosition) {
                View currentTarget = this.targetView;
                computeActionForTarget(currentTarget, scrollAction);
                scrollAction.applyTo(recyclerView);
                reset();
            } else {
                this.targetView = null;
            }
        }
        if (this.running) {
            if (this.recyclerView.getLayoutManager().getChildCount() == 0) {
                reset();
            } else {
                int oldVelocityX = this.velocityX;
                int newVelocityX = oldVelocityX - dx;
                // The budget is clamped to 0 once it reaches or crosses zero. Example: 500 left
                // and 600 scrolled gives -100, and 500 * -100 <= 0 makes it 0.
                if (oldVelocityX * newVelocityX <= 0) {
                    newVelocityX = 0;
                }
                this.velocityX = newVelocityX;
                int oldVelocityY = this.velocityY;
                int newVelocityY = oldVelocityY - dy;
                if (oldVelocityY * newVelocityY <= 0) {
                    newVelocityY = 0;
                }
                this.velocityY = newVelocityY;
                if (newVelocityX == 0 && newVelocityY == 0) {
                    PointF vector = computeScrollVectorForPosition(this.targetPosition);
                    if (vector != null && (vector.x != 0.0f || vector.y != 0.0f)) {
                        // Normalize the direction vector and keep scrolling towards the target
                        float length = (float) Math.sqrt(vector.y * vector.y + vector.x * vector.x);
                        vector.x /= length;
                        vector.y /= length;
                        this.targetVector = vector;
                        this.velocityX = (int) (vector.x * 10000.0f);
                        this.velocityY = (int) (vector.y * 10000.0f);
                        int time = calculateTimeForDx(10000);
                        LinearInterpolator linearInterpolator = this.linearInterpolator;
                        scrollAction.dx = (int) (this.velocityX * 1.2f);
                        scrollAction.dy = (int) (this.velocityY * 1.2f);
                        scrollAction.duration = (int) (time * 1.2f);
                        scrollAction.interpolator = linearInterpolator;
                        scrollAction.changed = true;
                    } else {
                        // With no usable direction, the list jumps straight to the target and the
                        // search ends.
                        scrollAction.jumpToPosition = this.targetPosition;
                        reset();
                    }
                }
            }
            if (scrollAction.jumpToPosition >= 0) {
                shouldJump = true;
            }
            scrollAction.applyTo(recyclerView);
            // A re-run is posted only while still running.
            if (shouldJump && this.running) {
                this.isPending = true;
                recyclerView.postOnAnimation(() -> updateScrollStep(0, 0));
            }
        }
    }

    /**
     * Returns null when the layout manager does not implement ScrollVectorProvider. Callers treat
     * null as no known direction.
     */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        LayoutManagerHelper layoutManagerHelper = this.layoutManager;
        if (layoutManagerHelper instanceof ScrollVectorProvider) {
            return ((ScrollVectorProvider) layoutManagerHelper).computeScrollVectorForPosition(targetPosition);
        }
        return null;
    }

    /**
     * Does nothing unless running, so it can be called more than once. While running,
     * layoutManager must be non-null.
     */
    public final void reset() {
        if (!this.running) {
            return;
        }
        this.running = false;
        this.velocityY = 0;
        this.velocityX = 0;
        this.targetVector = null;
        this.targetView = null;
        this.targetPosition = -1;
        this.isPending = false;
        LayoutManagerHelper layoutManagerHelper = this.layoutManager;
        // The scroller unregisters itself only if it is still the registered one, so a newer
        // scroller's link is kept.
        if (layoutManagerHelper.snapScroller == this) {
            layoutManagerHelper.snapScroller = null;
        }
        this.layoutManager = null;
        this.recyclerView = null;
    }
}
