package app.media;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine launch helpers, time labels and small object checks. The int argument of the launch
 * helpers is the default mask of the call site: bit 1 set means the context was left out.
 */
public final class ObjectsUtil {
    public static final ObjectsUtil INSTANCE = new ObjectsUtil();
    public static final int DEFAULT = 8;

    /**
     * The scope a launch runs in: a scope itself, the context of a KeyProvider (an activity's
     * own scope, cancelled when it is destroyed), or a lifecycle owner's lifecycleScope.
     */
    public static CoroutineScope scopeOf(Object owner) {
        if (owner instanceof CoroutineScope) {
            return (CoroutineScope) owner;
        }
        if (owner instanceof KeyProvider) {
            return CoroutineScopeKt.CoroutineScope(((KeyProvider) owner).getKey());
        }
        return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) owner);
    }

    public static Job launch(Object owner, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scopeOf(owner), context, CoroutineStart.DEFAULT, block);
    }

    public static Job launchInScope(Object owner, CoroutineContext context, Function2 block, int mask) {
        return launch(owner, context, block, mask);
    }

    public static Job launchAsync(Object owner, CoroutineContext context, Function2 block, int mask) {
        return launch(owner, context, block, mask);
    }

    public static Job launchBlock(Object owner, CoroutineContext context, Function2 block, int mask) {
        return launch(owner, context, block, mask);
    }

    public static Job launchTask(Object owner, CoroutineContext context, Function2 block, int mask) {
        return launch(owner, context, block, mask);
    }

    /** Runs the block once the owner has reached STARTED. */
    public static Job launchDelayed(LifecycleOwner owner, CoroutineContext context, Function2 block, int mask) {
        return LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(block);
    }

    public static Job startLoop(Object owner, CoroutineContext context, Function2 block, int mask) {
        return launch(owner, context, block, mask);
    }

    public static void rethrowIfError(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /** 65000 gives "01:05"; an hour or more adds the hours, e.g. "1:01:05". */
    public static String formatTime(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        if (seconds >= 3600L) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    /** Like formatTime with tenths of a second: 65400 gives "01:05.4". */
    public static String formatDuration(long millis) {
        millis = Math.max(0L, millis);
        return formatTime(millis) + "." + ((millis % 1000L) / 100L);
    }
}
