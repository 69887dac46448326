/*
 * Sends each bottom-sheet state change to onViewDragStateChanged, passing the view and state
 * unchanged. Subclasses supply onViewSlide as well.
 */
package app.media;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom-sheet callback whose state changes arrive at onViewDragStateChanged. */
public abstract class SheetCallbackBase extends BottomSheetBehavior.BottomSheetCallback {
    public abstract void onViewDragStateChanged(View view, int state);

    public abstract void onViewSlide(View view, float offset);

    @Override
    public void onStateChanged(View view, int state) {
        onViewDragStateChanged(view, state);
    }
}
