package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** Starts block in owner's scope (see ObjectsUtil.scopeOf); context is added unless mask bit 1 is set. */
public final class CoroutineLauncher {

    public static final Job launch(Object owner, Object context, Function2 block, int mask) {
        return ObjectsUtil.launch(owner, context instanceof CoroutineContext ? (CoroutineContext) context : null, block, mask);
    }

    public static final Job start(Object owner, Object context, Function2 block, int mask) {
        return launch(owner, context, block, mask);
    }
}
