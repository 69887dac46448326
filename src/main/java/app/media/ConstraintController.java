package app.media;

/**
 * Judges work against one tracked state: meetsCriteria tells whether the work has the constraint,
 * isSatisfied whether a tracked value satisfies it.
 */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean meetsCriteria(WorkState spec);

    public abstract boolean isSatisfied(Object value);
}
