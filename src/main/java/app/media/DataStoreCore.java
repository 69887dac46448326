/*
 * Wraps an androidx DataStore in suspend-style calls that take a Continuation. Writes pass a
 * transform to updateData, switching coroutine context first when one is given. Reads return the
 * first value of the store's data flow.
 */
package app.media;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The app's handle on a real androidx DataStore: reads take the store's current data, writes go
 * through its updateData.
 */
public final class DataStoreCore {
    public final DataStore store;

    public DataStoreCore(DataStore store) {
        this.store = store;
    }

    /**
     * Static form of an update; transform must be a Function2 taking the current data and a
     * continuation and returning the new data.
     */
    public static Object runInScope(DataStoreCore dataStoreCore, Object transform, Continuation continuation) {
        return dataStoreCore.store.updateData((Function2) transform, continuation);
    }

    public final Object runChained(Object transform, Object context, Continuation continuation) {
        // Without a context, the update runs in the caller's context.
        if (context == null) {
            return store.updateData((Function2) transform, continuation);
        }
        // inner is the continuation withContext hands the block, so updateData runs inside the new
        // context.
        Function2 write = (scope, inner) -> store.updateData((Function2) transform, (Continuation) inner);
        return BuildersKt.withContext((CoroutineContext) context, write, continuation);
    }

    public final Object readValue(Continuation continuation) {
        // first suspends until the store emits once, then stops collecting.
        return FlowKt.first(store.getData(), continuation);
    }

    public final Object readFile(Continuation continuation) {
        // This and the readers below all perform the same single read.
        return readValue(continuation);
    }

    public final Object readReturn(Continuation continuation) {
        return readValue(continuation);
    }

    public final Object awaitDelay(Continuation continuation) {
        return readValue(continuation);
    }

    public final Object runIteration(Continuation continuation) {
        return readValue(continuation);
    }
}
