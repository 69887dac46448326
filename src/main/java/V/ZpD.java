/*
 * Each ZpD creates its own SafeCollector around the given collector and context; call n once
 * collection ends to release the intercepted continuation.
 */
package V;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

/** kotlinx.coroutines.flow.internal.SafeCollector; n() releases it. */
public final class ZpD {
    public final SafeCollector collector;

    public ZpD(FlowCollector collector, CoroutineContext context) {
        this.collector = new SafeCollector(collector, context);
    }

    public final void n() {
        this.collector.releaseIntercepted();
    }
}
