/*
 * Holds the one shared CoroutineParams that wraps Kotlin's empty coroutine context, which
 * EmptyChain and EmptyUiModifier also point at.
 */
package app.media;

import kotlin.coroutines.EmptyCoroutineContext;

/** The context without elements (kotlin.coroutines.EmptyCoroutineContext). */
public final class EmptyParams {
    public static final CoroutineParams INSTANCE = new CoroutineParams.Wrapped(EmptyCoroutineContext.INSTANCE);
}
