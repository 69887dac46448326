package app.media;

import V.Djx;
import V.Zkx;

/**
 * Builds a model loader from the multi-model factory. Teardown has nothing to release by default.
 */
public interface ZkI {
    Zkx r(Djx factory);

    default void gg() {
    }
}
