package app.media;

import V.gtr;
import android.content.Context;

/**
 * A device-state tracker whose state a ConstraintController judges.
 */
public abstract class ConstraintTracker extends gtr {
    public ConstraintTracker(Context context, FontMarker marker) {
        super(context, marker);
    }
}
