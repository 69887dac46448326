package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.util.Objects;

public final class CodecUtils {
    public static final Object NO_ELEMENTS = ThreadContextKt.NO_THREAD_ELEMENTS;

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean mapsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean hasPayload(Object payload, int value) {
        return Objects.equals(payload, Integer.valueOf(value));
    }

    public static String compose(String prefix, int value) {
        return prefix + value;
    }

    public static Object updateContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
