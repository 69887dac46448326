/*
 * Extends the constraint solver's LinearSystem with createVariable, which returns
 * createObjectVariable's variable for an anchor.
 */
package app.media;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

public final class SolverSystem extends LinearSystem {
    public final SolverVariable createVariable(Object anchor) {
        return createObjectVariable(anchor);
    }
}
