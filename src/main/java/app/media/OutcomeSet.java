/*
 * A set of VM step outcomes; contains gives false for anything that is not an Outcome.
 */
package app.media;

import java.util.EnumSet;

public final class OutcomeSet {
    public final EnumSet<Outcome> outcomes;

    public OutcomeSet(EnumSet<Outcome> outcomes) {
        this.outcomes = outcomes;
    }

    public final boolean contains(Object outcome) {
        return this.outcomes.contains(outcome);
    }
}
