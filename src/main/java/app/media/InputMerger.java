package app.media;

import androidx.work.Data;
import java.util.ArrayList;

/**
 * Subclasses decide how a list of inputs combines into one Data.
 */
public abstract class InputMerger {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        TrackerLog.tagOf("InputMerger");
    }

    /**
     * Merges the given inputs into a single output.
     *
     * @param inputs the inputs to merge
     * @return the merged output
     */
    public abstract Data merge(ArrayList inputs);
}
