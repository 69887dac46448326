package app.media;

/**
 * Judges work against one tracked state: meetsCriteria tells whether the work has the constraint,
 * isConstrained whether a tracked value keeps that work from running.
 */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean meetsCriteria(WorkState spec);

    public abstract boolean isConstrained(Object value);
}
