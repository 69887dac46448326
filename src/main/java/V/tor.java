/*
 * Offers two entry points, t and gZ, that both start a coroutine for the owner through
 * ObjectsUtil.launch. Both pass the context, block and mask through unchanged and return the
 * resulting Job.
 */
package V;

import androidx.lifecycle.LifecycleOwner;
import app.media.ObjectsUtil;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** Coroutine builders (kotlinx.coroutines.BuildersKt) as the obfuscated callers name them. */
public final class tor {

    public static final Job t(LifecycleOwner owner, CoroutineContext context, Function2 block, int mask) {
        return ObjectsUtil.launch(owner, context, block, mask);
    }

    public static final Job gZ(LifecycleOwner owner, CoroutineContext context, Function2 block, int mask) {
        return ObjectsUtil.launch(owner, context, block, mask);
    }
}
