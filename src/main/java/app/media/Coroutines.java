/*
 * Two launch overloads, one taking a CoroutineScope and one taking any owner object. Both pass the
 * context, block and mask straight to ObjectsUtil.launch.
 */
package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class Coroutines {

    public static final Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return ObjectsUtil.launch(scope, context, block, mask);
    }

    /**
     * An argument whose static type is CoroutineScope selects the overload above instead of this
     * one.
     */
    public static final Job launch(Object owner, CoroutineContext context, Function2 block, int mask) {
        return ObjectsUtil.launch(owner, context, block, mask);
    }
}
