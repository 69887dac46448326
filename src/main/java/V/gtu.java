/*
 * Constraint layout params whose anchors, default width, bias and weights are held in short-named
 * fields and copied onto the real ConstraintLayout fields by apply. apply runs just before the
 * layout direction is resolved and before validation, so a field written after construction takes
 * effect at the next resolve or validate.
 */
package V;

import androidx.constraintlayout.widget.ConstraintLayout;

public class gtu extends ConstraintLayout.LayoutParams {
    public int B = UNSET;
    public int a = UNSET;
    public int D = UNSET;
    public int m = UNSET;
    public int t = UNSET;
    public int k = UNSET;
    public int C = UNSET;
    public int y = UNSET;
    public int gw = MATCH_CONSTRAINT_SPREAD;
    public float Z = 0.5f;
    public float gm = UNSET;
    public float gB = UNSET;

    public gtu(int width, int height) {
        super(width, height);
    }

    public final void apply() {
        topToTop = B;
        bottomToBottom = a;
        startToStart = D;
        endToEnd = m;
        startToEnd = t;
        endToStart = k;
        topToBottom = C;
        bottomToTop = y;
        matchConstraintDefaultWidth = gw;
        horizontalBias = Z;
        horizontalWeight = gm;
        verticalWeight = gB;
    }

    @Override
    public void resolveLayoutDirection(int layoutDirection) {
        // Copying first lets the superclass map start and end against the values just set.
        apply();
        super.resolveLayoutDirection(layoutDirection);
    }

    @Override
    public void validate() {
        apply();
        super.validate();
    }
}
