package app.media;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function; the suspend blocks that implement it take (scope, continuation) so
 * that they can be started like a Kotlin suspend lambda (CoroutineScope.() -> Unit).
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
