/*
 * Tries an ordered list of decode paths and returns the first non-null result. A LoadError from
 * one path is recorded and the next path is tried. If every path fails or returns null, a single
 * LoadError is thrown carrying all recorded causes. The list that collects these errors is
 * borrowed from a pool and returned to it on every exit.
 */
package app.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath {

    public final List decodePaths;

    public final MatrixHelper listPool;

    public final String failureMessage;

    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List list, MatrixHelper matrixHelper) {
        this.listPool = matrixHelper;
        // An empty list is rejected, so decode always has at least one path to try.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.decodePaths = list;
        this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->"
                + transcodeClass.getSimpleName() + "}";
    }

    public final ResultFuture decode(int n, int n2, ActionCallback2 actionCallback2, DataReader pooling, Options options)
            throws LoadError {
        MatrixHelper matrixHelper = this.listPool;
        // The borrowed list must go back to the pool in the finally block, whether decode returns
        // or throws.
        List errors = (List) matrixHelper.acquire();
        try {
            List paths = this.decodePaths;
            int size = paths.size();
            ResultFuture resultFuture = null;
            for (int i = 0; i < size; i++) {
                DecodeStep step = (DecodeStep) paths.get(i);
                try {
                    resultFuture = step.decode(n, n2, actionCallback2, pooling, options);
                } catch (LoadError loadError) {
                    errors.add(loadError);
                }
                // A path can return null without throwing; in that case the loop moves on without
                // recording an error.
                if (resultFuture != null) {
                    break;
                }
            }
            if (resultFuture == null) {
                // The errors are copied into a new list because the pooled list is released right
                // after and may be reused.
                throw new LoadError(this.failureMessage, new ArrayList<>(errors));
            }
            return resultFuture;
        } finally {
            matrixHelper.release(errors);
        }
    }

    @Override
    public final String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }
}
