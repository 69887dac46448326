/*
 * ConstraintLayout that keeps a DualChoiceView reference, which is set from outside through
 * setSnackBar.
 */
package app.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SnackBarLayout extends ConstraintLayout {
    public DualChoiceView snackBar;

    /**
     * Returns null until setSnackBar has been called with a view.
     */
    public final DualChoiceView getSnackBar() {
        DualChoiceView snackBar = this.snackBar;
        if (snackBar != null) return snackBar;
        return null;
    }

    public final void setSnackBar(DualChoiceView snackBar) {
        this.snackBar = snackBar;
    }

    public SnackBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
