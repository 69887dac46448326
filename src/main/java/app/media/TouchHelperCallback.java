/*
 * ItemTouchHelper callback with two roles, chosen by the constructor. With an ItemTouchListener
 * owner it derives movement flags from the layout manager, forwards moves and swipes by adapter
 * position, lifts the dragged item above its siblings in onChildDraw, and undoes that in
 * clearView. With an ActionBarContextView owner, onSelectedChanged and onDrag change that view's
 * visibility. owner is cast inside each method, so each method works only with the owner type it
 * casts to.
 */
package app.media;

import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

import java.util.WeakHashMap;

public final class TouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Shared interpolators used by getScrollAmount: DRAG_INTERPOLATOR shapes the distance part and
     * DEFAULT_INTERPOLATOR the elapsed-time part.
     */
    public static final ScrollInterpolator DEFAULT_INTERPOLATOR = new ScrollInterpolator(0);
    public static final ScrollInterpolator DRAG_INTERPOLATOR = new ScrollInterpolator(1);
    /**
     * Cached per-frame scroll limit in pixels. -1, set by the listener constructor, means it has
     * not been read from resources yet.
     */
    public int maxDragScroll;
    public final Object owner;
    /**
     * Set by onLongPress and cleared by onSelectedChanged. It stops onDrag, and in
     * getMovementFlags it adds the extra direction bits.
     */
    public boolean longPressed;

    public TouchHelperCallback(ActionBarContextView action) {
        this.owner = action;
        this.longPressed = false;
    }

    public TouchHelperCallback(ItemTouchListener listener, boolean longPressed) {
        this.maxDragScroll = -1;
        this.owner = listener;
        this.longPressed = longPressed;
    }

    /**
     * Returns the input unchanged when no bit under 0xc0c0c is set. With directions 0, the masked
     * bits move two places left. Otherwise each masked bit first moves one place left: bits that
     * leave the mask stay there, and bits still inside it move two more. For example, 0x4 gives
     * 0x10 with directions 0, and with directions 1 it becomes 0x8, which is still masked, and
     * ends as 0x20.
     */
    public static int makeFlag(int actionState, int directions) {
        int masked = actionState & 0xc0c0c;
        if (masked == 0) {
            return actionState;
        }
        int flags = actionState & ~masked;
        int shifted;
        if (directions == 0) {
            shifted = masked << 2;
        } else {
            int moved = masked << 1;
            flags |= ~0xc0c0c & moved;
            shifted = (moved & 0xc0c0c) << 2;
        }
        return flags | shifted;
    }

    /**
     * Mirror of makeFlag using mask 0x303030 and right shifts: the masked bits move two places
     * right, or first one place right when i2 is nonzero. For example, 0x10 with i2 0 gives 0x4.
     */
    public static int convertToRelativeDirection(int i, int i2) {
        int i3 = i & 0x303030;
        if (i3 == 0) {
            return i;
        }
        int i4 = i & (~i3);
        int i5;
        if (i2 == 0) {
            i5 = i3 >> 2;
        } else {
            int moved = i3 >> 1;
            i4 |= ~0x303030 & moved;
            i5 = (moved & 0x303030) >> 2;
        }
        return i4 | i5;
    }

    /**
     * Auto-scroll step. The ratio of |i2| to i, capped at 1, goes through DRAG_INTERPOLATOR and
     * scales the per-frame limit carrying i2's sign. The time fraction from j then goes through
     * DEFAULT_INTERPOLATOR and scales that again. A result of 0 is replaced by 1 or -1.
     */
    public int getScrollAmount(RecyclerView recyclerView, int i, int i2, long j) {
        if (this.maxDragScroll == -1) {
            // Read from resources once, on first use, and cached.
            this.maxDragScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int i4 = this.maxDragScroll;
        int abs = Math.abs(i2);
        int signum = (int) Math.signum(i2);
        float min = Math.min(1.0f, (abs * 1.0f) / i);
        int interpolation = (int) (DRAG_INTERPOLATOR.getInterpolation(min) * (signum * i4));
        // Time fraction: j of 1000 gives 0.5, and anything over 2000 gives 1.
        float f = j > 2000 ? 1.0f : ((float) j) / 2000.0f;
        int interpolation2 = (int) (DEFAULT_INTERPOLATOR.getInterpolation(f) * interpolation);
        if (interpolation2 == 0) {
            return i2 > 0 ? 1 : -1;
        }
        return interpolation2;
    }

    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        // actionState 1 fades the item as it moves vertically: alpha is 1 minus |dY| over the view
        // width, so dY 50 on a 200-wide view gives 0.75. The view is left alone while
        // getAnimation() is non-null.
        if (actionState == 1) {

            if (view.getAnimation() == null) {
                float abs = 1.0f - (Math.abs(dY) / (view.getWidth() * 1.0f));
                view.setAlpha(abs);
                view.setTranslationY(dY);
                return;
            }
            return;
        }
        // On the first active frame the item's elevation is saved in a tag and raised to 1 above
        // the highest sibling, so it draws on top. The tag check keeps this from repeating on
        // every frame.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {

            WeakHashMap weakHashMap = ViewSupport.viewMap;
            float t = ViewCompatListener.getElevation(view);
            int childCount = recyclerView.getChildCount();
            float f = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != view) {
                    WeakHashMap weakHashMap2 = ViewSupport.viewMap;
                    float t2 = ViewCompatListener.getElevation(childAt);
                    if (t2 > f) {
                        f = t2;
                    }
                }
            }
            ViewCompatListener.setElevation(view, f + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(t));
        }
        // Every other action state moves the item in both axes.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Undoes onChildDraw: restores the saved elevation if one was stored, clears the tag, and
     * resets translation and alpha. A SelectionListener holder is then highlighted.
     */
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {

            float floatValue = ((Float) tag).floatValue();
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            ViewCompatListener.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
        if (viewHolder instanceof SelectionListener) {
            ((SelectionListener) viewHolder).highlight();
        }
    }

    // AnimatorCallback
    public void onSelectedChanged() {
        ((ActionBarContextView) this.owner).setVisibility(View.VISIBLE);
        // Cleared so the next onDrag can change the view's visibility again.
        this.longPressed = false;
    }

    // AnimatorCallback
    public void onDrag() {
        // After a long press the view's visibility is left unchanged.
        if (this.longPressed) {
            return;
        }
        ActionBarContextView view = (ActionBarContextView) this.owner;
        view.setVisibility(this.maxDragScroll);
    }

    /**
     * Returns 0 when the listener says the position cannot move. Otherwise i2 is 15 for grids, 3
     * for vertical linear lists and 12 for anything else, and i becomes 4, 0 or 1 respectively
     * only after a long press. The result puts i2 in bits 16-23, i in bits 8-15 and i|i2 in the
     * low byte. For a vertical list after a long press, i=4 and i2=3 give 0x30407.
     */
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean canMove = ((ItemTouchListener) this.owner).isMovable(viewHolder.getBindingAdapterPosition());
        int i = 0;
        if (!canMove) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int i2;
        if (layoutManager instanceof GridLayoutManager) {
            i2 = 15;
        } else {
            boolean isLinear = layoutManager instanceof LinearLayoutManager;
            int swipe = this.longPressed ? 1 : 0;
            if (isLinear && ((LinearLayoutManager) layoutManager).getOrientation() == 1) {
                if (swipe != 0) {
                    i = 4;
                }
                i2 = 3;
            } else {
                i2 = 12;
                i = swipe;
            }
        }
        return (i2 << 16) | (i | i2 | (i << 8));
    }

    // AnimatorCallback
    public void onLongPress() {
        this.longPressed = true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Delegates the reorder to the listener with both adapter positions; its return value
        // tells ItemTouchHelper whether the move happened.
        return ((ItemTouchListener) this.owner).onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ((ItemTouchListener) this.owner).onItemDismiss(viewHolder.getBindingAdapterPosition());
    }
}
