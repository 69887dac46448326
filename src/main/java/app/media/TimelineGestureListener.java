/*
 * Handles timeline gestures in one of two modes, fixed by which constructor was used: mode 0
 * serves an EditorActionHandler and mode 1 serves a PlaybackSlider. In mode 1, a long press on the
 * selected segment starts a drag. A confirmed tap toggles the pressed segment's selection, or
 * clears the selection when the tap lands outside the bottom strip.
 */
package app.media;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TimelineGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final Object target;

    public TimelineGestureListener(EditorActionHandler editorActionHandler) {
        this.mode = 0;
        this.target = editorActionHandler;
    }

    public TimelineGestureListener(PlaybackSlider playbackSlider) {
        this.mode = 1;
        this.target = playbackSlider;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // Accepts the down event only when a single pointer is on screen.
                return motionEvent.getPointerCount() <= 1;
            default:
                return true;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                super.onLongPress(motionEvent);
                return;
            default:
                PlaybackSlider playbackSlider = (PlaybackSlider) this.target;
                int i = playbackSlider.selectedIndex;
                // Segment bounds are in scrolled content coordinates, so the touch x is shifted by
                // scrollX before the hit test; a press outside the selected segment does nothing.
                if (i >= 0 && ((Segment) playbackSlider.segments.get(i)).bounds.contains(motionEvent.getX() + playbackSlider.getScrollX(), motionEvent.getY())) {
                    playbackSlider.isDragging = true;
                    playbackSlider.invalidate();
                    return;
                }
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                EditorActionHandler editorActionHandler = (EditorActionHandler) this.target;
                editorActionHandler.editor.showLoading();
                return super.onSingleTapConfirmed(motionEvent);
            default:
                PlaybackSlider playbackSlider = (PlaybackSlider) this.target;
                int i = playbackSlider.pressedIndex;
                if (i >= 0) {
                    // Tapping the segment that is already selected passes −1 and so deselects it;
                    // tapping any other pressed segment selects that one.
                    PlaybackSlider.selectAt(playbackSlider, playbackSlider.selectedIndex == i ? -1 : i);
                    return true;
                }
                // With nothing pressed, a tap clears an existing selection only if it is above the
                // bottom 58 dp of the view; taps inside that strip return false and keep the
                // selection.
                if (playbackSlider.selectedIndex >= 0 && motionEvent.getY() < playbackSlider.getHeight() - AndroidCompat.dpToPxInt(58)) {
                    playbackSlider.clearSelection();
                    return true;
                }
                return false;
        }
    }
}
