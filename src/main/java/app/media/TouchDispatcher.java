/*
 * Routes touch events, by mode, to one of five kinds of target passed as a plain Object. Modes 0
 * and the default feed a gesture detector and return its answer. Mode 1 tracks a 300 ms double-tap
 * window on a Controller and never consumes events. Mode 2 forwards to the crop overlay. Mode 3
 * clicks on press and posts a delayed runnable that release or cancel removes. Modes 2 and 3
 * always consume the event.
 */
package app.media;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchDispatcher(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                GestureDetector gestureDetector = (GestureDetector) obj;
                return gestureDetector.onTouchEvent(motionEvent);
            case 1:
                Controller controller = (Controller) obj;
                controller.getClass();
                // Action 1 is ACTION_UP; other actions pass through untouched.
                if (motionEvent.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis() - controller.lastTapTime;
                    // A gap over 300 ms, or a negative one, disarms the double tap before
                    // handleTap runs. Example: taps at 1000 and 1200 ms give 200, so the second
                    // tap sees it armed.
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        controller.doubleTapArmed = false;
                    }
                    controller.handleTap();
                    // Re-armed and timestamped after every tap so that the next tap measures from
                    // this one.
                    controller.doubleTapArmed = true;
                    controller.lastTapTime = SystemClock.uptimeMillis();
                }
                return false;
            case 2:
                CropOverlay cropOverlayView = ((CropFragment) obj).cropView;
                if (cropOverlayView != null) {
                    cropOverlayView.onTouchEvent(motionEvent);
                }
                // Consumes the event even when no crop view exists.
                return true;
            case 3:
                // 0 is ACTION_DOWN, 1 ACTION_UP, 3 ACTION_CANCEL.
                int action = motionEvent.getAction();
                MatrixHelper matrixHelper = (MatrixHelper) obj;
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        view.setPressed(false);
                        matrixHelper.cancelPending();
                    }
                } else {
                    // Stops parents from intercepting the rest of this gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Clears any earlier runnable so that at most one stays scheduled.
                    matrixHelper.cancelPending();
                    view.setPressed(true);
                    ((PlaybackCallback) matrixHelper.target).onClick(view);
                    DelayedPressRunnable delayedPressRunnable = new DelayedPressRunnable(matrixHelper, 20, view);
                    matrixHelper.pendingRunnable = delayedPressRunnable;
                    ((View) matrixHelper.host).postDelayed(delayedPressRunnable, 250L);
                }
                return true;
            default:
                GestureHost gestureHost = (GestureHost) obj;
                return gestureHost.gestureDetector.onTouchEvent(motionEvent);
        }
    }
}
