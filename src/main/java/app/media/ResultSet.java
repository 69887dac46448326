package app.media;

import java.util.EnumSet;

public abstract class ResultSet {
    /** The step outcomes after which the program may go on: only a pass-through. */
    public static final OutcomeSet ALLOWED = new OutcomeSet(EnumSet.of(Outcome.PASS_THROUGH));
}
