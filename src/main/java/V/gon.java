/*
 * Makes each OrientationHelper query final and forwards it to an abstract short-named method, so a
 * subclass supplies the measures for one axis of the ZFy layout. Decorated start and end go to t
 * and q, transformed bounds go to V and u, measurements go to Z and D, space and padding go to n,
 * a, m and B, the other axis's mode goes to C, and child offsetting goes to j.
 */
package V;

import android.graphics.Rect;
import android.view.View;

import app.media.LayoutManagerHelper;
import app.media.OrientationHelper;

/**
 * OrientationHelper under its short names: q is the layout, Z the scratch rectangle; each
 * OrientationHelper read maps to one short name.
 */
public abstract class gon extends OrientationHelper {
    public final Object q;
    public final Object Z;

    public gon(ZFy layoutManager) {
        // The cast requires the ZFy passed in to also be a LayoutManagerHelper; otherwise
        // construction throws ClassCastException.
        super((LayoutManagerHelper) layoutManager);
        this.q = layoutManager;
        // Creates one Rect per helper for subclasses to fill.
        this.Z = new Rect();
    }

    public abstract int y();

    public abstract int t(View view);

    public abstract int B();

    public abstract int C();

    public abstract int D(View view);

    public abstract int V(View view);

    public abstract int Z(View view);

    public abstract int a();

    public abstract void j(int amount);

    public abstract int k();

    public abstract int m();

    public abstract int n();

    public abstract int q(View view);

    public abstract int u(View view);

    @Override
    public final int getTransformedStartWithDecoration(View child) {
        return V(child);
    }

    @Override
    public final int getTransformedEndWithDecoration(View child) {
        return u(child);
    }

    @Override
    public final int getDecoratedStart(View child) {
        return t(child);
    }

    @Override
    public final int getDecoratedEnd(View child) {
        return q(child);
    }

    @Override
    public final int getDecoratedMeasurement(View child) {
        return Z(child);
    }

    @Override
    public final int getTotalSpace() {
        return n();
    }

    @Override
    public final int getStartAfterPadding() {
        return a();
    }

    @Override
    public final void offsetChildren(int amount) {
        j(amount);
    }

    @Override
    public final int getEndAfterPadding() {
        return m();
    }

    @Override
    public final int getDecoratedMeasurementInOther(View child) {
        return D(child);
    }

    @Override
    public final int getStartPadding() {
        // Returns a(), the same value getStartAfterPadding returns.
        return a();
    }

    @Override
    public final int getModeInOther() {
        return C();
    }

    @Override
    public final int getEndPadding() {
        return B();
    }

    @Override
    public final int getTotalSpaceChange() {
        // A lastTotalSpace of Integer.MIN_VALUE counts as no earlier value and gives 0; otherwise,
        // for example, n() of 1000 with lastTotalSpace 900 gives 100.
        return lastTotalSpace == Integer.MIN_VALUE ? 0 : n() - lastTotalSpace;
    }
}
