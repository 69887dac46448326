/*
 * While the image button in the trim screen is held, the timeline preview renderer's renderMode is
 * set to 2; it goes back to 0 on release or cancel. The button's pressed state follows the touch.
 */
package app.media;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.talribex.videoeditor.activity.TrimActivity;

public final class TrimTouchListener implements View.OnTouchListener {
    public final ImageView imageView;
    public final TrimActivity trimActivity;

    public TrimTouchListener(ImageView imageView, TrimActivity trimActivity) {
        this.imageView = imageView;
        this.trimActivity = trimActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View button = this.imageView;
        TrimActivity activity = this.trimActivity;
        int action = motionEvent.getAction();
        GlPreview previewView = null;
        // 0 is ACTION_DOWN; 1 and 3 are ACTION_UP and ACTION_CANCEL. Any other action, such as a
        // move, changes nothing.
        if (action != 0) {
            if (action == 1 || action == 3) {
                button.setPressed(false);
                GlPreview previewView2 = activity.timeline;
                if (previewView2 != null) {
                    previewView = previewView2;
                }
                previewView.getRenderer().renderMode = 0;
            }
            // Returning true for every event keeps this view receiving the rest of the gesture.
            return true;
        }
        button.setPressed(true);
        // Stops parent views from taking over the gesture, so the up or cancel that restores the
        // mode reaches this listener.
        button.getParent().requestDisallowInterceptTouchEvent(true);
        GlPreview previewView3 = activity.timeline;
        if (previewView3 != null) {
            previewView = previewView3;
        }
        previewView.getRenderer().renderMode = 2;
        return true;
    }
}
