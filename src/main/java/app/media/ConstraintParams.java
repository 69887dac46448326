package app.media;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Layout params of a ConstraintLayout child (0 is MATCH_CONSTRAINT and the parent's id). */
public class ConstraintParams extends ConstraintLayout.LayoutParams {

    public ConstraintParams(int width, int height) {
        super(width, height);
    }
}
