package app.media;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a transient bar is drawn in: snackbar is the bar it
 * belongs to, insets the window insets last applied to it, animationMode how it enters.
 */
public class SnackbarFrame extends FrameLayout {
    public TransientSnackbar snackbar;
    public Rect insets;
    public int animationMode;

    public SnackbarFrame(Context context) {
        super(context);
    }

    public SnackbarFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindSnackbar(SnackbarFrame frame, TransientSnackbar snackbar) {
        frame.snackbar = snackbar;
    }

    public final void setAnimationMode(int mode) {
        this.animationMode = mode;
    }
}
