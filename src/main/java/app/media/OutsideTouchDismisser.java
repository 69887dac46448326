package app.media;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener for a {@link Dialog}'s root view which forwards touches outside the dialog's
 * visible rect to the dialog.
 */
public final class OutsideTouchDismisser implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    /**
     * Creates an instance which forwards touches outside the visible rect of the root view to
     * {@code dialog}.
     *
     * @param dialog Dialog that receives the outside touches
     * @param visibleRectInsetRelativeToRoot bounds (or insets of) the visible rect, relative to
     *     the root view's top-left corner and in pixels
     */
    public OutsideTouchDismisser(final Dialog dialog, final Rect visibleRectInsetRelativeToRoot) {
        super();
        this.dialog = dialog;
        // Only the left and top offsets are kept. Width and height come from the content view on
        // each touch.
        insetLeft = visibleRectInsetRelativeToRoot.left;
        insetTop = visibleRectInsetRelativeToRoot.top;
        // Used before P to place the forwarded event clearly beyond the window's touch slop.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View rootView, MotionEvent event) {
        // Recomputed on every touch so layout changes are followed. rootView must contain
        // android.R.id.content.
        View rootContainerView = rootView.findViewById(android.R.id.content);
        int visibleLeft = rootContainerView.getLeft() + insetLeft;
        int visibleRight = visibleLeft + rootContainerView.getWidth();
        int visibleTop = rootContainerView.getTop() + insetTop;
        int visibleBottom = visibleTop + rootContainerView.getHeight();
        RectF visibleRect = new RectF(visibleLeft, visibleTop, visibleRight, visibleBottom);
        if (visibleRect.contains(event.getX(), event.getY())) {
            // Gives false so that the event is dispatched as usual.
            return false;
        }
        // Forwards an equivalent event to the dialog.
        MotionEvent eventForDialog = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release outside the visible rect reaches the dialog as an outside touch.
            eventForDialog.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before P this replaces the action, including the one set above, with a down event
            // placed more than the slop outside the window. That is the outside-touch form the
            // older check recognizes.
            eventForDialog.setAction(MotionEvent.ACTION_DOWN);
            eventForDialog.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // Reports the handled touch as a click for accessibility.
        rootView.performClick();
        return dialog.onTouchEvent(eventForDialog);
    }
}
