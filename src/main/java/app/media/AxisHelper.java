/*
 * Adapts the ZFy object passed to the constructor to a single axis chosen there: axis 0 answers in
 * horizontal terms (left and right margins, Rect left and right edges), and any other value
 * answers the same questions vertically. Every override is a switch on axis that picks one of two
 * ZFy calls or fields, so callers can run one algorithm over rows or columns. The size methods
 * compose: n() is k() minus a() minus B(), and m() is k() minus B().
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import V.ZFa;
import V.ZFy;
import V.gon;

public final class AxisHelper extends gon {
    /**
     * Fixed after construction; only 0 is horizontal, and every other int, including 1 or a
     * negative value, takes the vertical branch.
     */
    public final int axis;

    @Override
    public final int y() {
        // Returns u on axis 0 and n otherwise, the reverse of C(), so the two always report
        // opposite fields.
        switch (axis) {
            case 0: return ((ZFy) q).u;
            default: return ((ZFy) q).n;
        }
    }

    @Override
    public final int t(View view) {
        // Start edge of the view including its leading margin: the static ZFy position call minus
        // leftMargin on axis 0 or topMargin otherwise; q() is the counterpart, adding the trailing
        // margin.
        switch (axis) {
            case 0: {
                ZFa layoutParams = (ZFa) view.getLayoutParams();
                ((ZFy) q).getClass();
                return ZFy.gg(view) - layoutParams.leftMargin;
            }
            default: {
                ZFa layoutParams = (ZFa) view.getLayoutParams();
                ((ZFy) q).getClass();
                return ZFy.gt(view) - layoutParams.topMargin;
            }
        }
    }

    @Override
    public final int B() {
        switch (axis) {
            case 0:
                return ((ZFy) q).gC();
            default:
                return ((ZFy) q).gm();
        }
    }

    @Override
    public final int C() {
        switch (axis) {
            case 0: return ((ZFy) q).n;
            default: return ((ZFy) q).u;
        }
    }

    @Override
    public final int D(View view) {
        // D measures across the axis: on axis 0 it adds top and bottom margins to gq(view), while
        // Z adds left and right margins to gZ(view). On the vertical axis the two swap, so D
        // always gives the cross-axis extent and Z the along-axis extent.
        switch (axis) {
            case 0: {
                ZFa layoutParams = (ZFa) view.getLayoutParams();
                ((ZFy) q).getClass();
                return ZFy.gq(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
            default: {
                ZFa layoutParams = (ZFa) view.getLayoutParams();
                ((ZFy) q).getClass();
                return ZFy.gZ(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
        }
    }

    @Override
    public final int V(View view) {
        // V and u share the one Rect held in the superclass field Z: each call has gV fill it for
        // the given view and returns one edge (left or top here, right or bottom in u). No Rect is
        // allocated per call, but its contents reflect only the latest call.
        switch (axis) {
            case 0: {
                ZFy layoutManager = (ZFy) this.q;
                Rect rect = (Rect) this.Z;
                layoutManager.gV(rect, view);
                return rect.left;
            }
            default: {
                ZFy layoutManager = (ZFy) this.q;
                Rect rect = (Rect) this.Z;
                layoutManager.gV(rect, view);
                return rect.top;
            }
        }
    }

    @Override
    public final int Z(View view) {
        switch (axis) {
            case 0: {
                ZFa layoutParams = (ZFa) view.getLayoutParams();
                ((ZFy) q).getClass();
                return ZFy.gZ(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            default: {
                ZFa layoutParams = (ZFa) view.getLayoutParams();
                ((ZFy) q).getClass();
                return ZFy.gq(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        }
    }

    @Override
    public final int a() {
        switch (axis) {
            case 0: return ((ZFy) q).gB();
            default: return ((ZFy) q).gy();
        }
    }

    @Override
    public final void j(int amount) {
        switch (axis) {
            case 0:
                ((ZFy) q).gL(amount);
                return;
            default:
                ((ZFy) q).go(amount);
                return;
        }
    }

    @Override
    public final int k() {
        switch (axis) {
            case 0: return ((ZFy) q).V_3;
            default: return ((ZFy) q).j;
        }
    }

    @Override
    public final int m() {
        // m() is k() minus B(): with V_3 = 1080 and gC() = 48 on axis 0 it returns 1032.
        switch (axis) {
            case 0: {
                ZFy layoutManager = (ZFy) this.q;
                return layoutManager.V_3 - layoutManager.gC();
            }
            default: {
                ZFy layoutManager = (ZFy) this.q;
                return layoutManager.j - layoutManager.gm();
            }
        }
    }

    @Override
    public final int n() {
        // n() also subtracts a(): with V_3 = 1080, gB() = 32 and gC() = 48 the result is 1000.
        switch (axis) {
            case 0: {
                ZFy layoutManager = (ZFy) this.q;
                return layoutManager.V_3 - layoutManager.gB() - layoutManager.gC();
            }
            default: {
                ZFy layoutManager = (ZFy) this.q;
                return layoutManager.j - layoutManager.gy() - layoutManager.gm();
            }
        }
    }

    @Override
    public final int q(View view) {
        switch (axis) {
            case 0: {
                ZFa layoutParams = (ZFa) view.getLayoutParams();
                ((ZFy) q).getClass();
                return ZFy.gD(view) + layoutParams.rightMargin;
            }
            default: {
                ZFa layoutParams = (ZFa) view.getLayoutParams();
                ((ZFy) q).getClass();
                return ZFy.r(view) + layoutParams.bottomMargin;
            }
        }
    }

    @Override
    public final int u(View view) {
        switch (axis) {
            case 0: {
                ZFy layoutManager = (ZFy) this.q;
                Rect rect = (Rect) this.Z;
                layoutManager.gV(rect, view);
                return rect.right;
            }
            default: {
                ZFy layoutManager = (ZFy) this.q;
                Rect rect = (Rect) this.Z;
                layoutManager.gV(rect, view);
                return rect.bottom;
            }
        }
    }

    /**
     * i is stored as axis with no range check.
     */
    public AxisHelper(ZFy layoutManager, int i) {
        super(layoutManager);
        this.axis = i;
    }
}
