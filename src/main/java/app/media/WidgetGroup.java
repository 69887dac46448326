package app.media;

/**
 * A widget that lays out a set of other widgets itself; layout first gives each of its own sides
 * a variable in the solver system.
 */
public abstract class WidgetGroup extends CompositeWidget {
    public abstract void markChildrenDirty();

    public void layout(SolverSystem system, boolean forceLayout) {
        left.variable = system.createVariable(left);
        top.variable = system.createVariable(top);
        right.variable = system.createVariable(right);
        bottom.variable = system.createVariable(bottom);
        baseline.variable = system.createVariable(baseline);
    }
}
