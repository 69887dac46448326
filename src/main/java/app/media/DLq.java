/*
 * Static helpers for Kotlin interop: a null-aware equality test and a lifecycle-bound coroutine
 * scope.
 */
package app.media;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

public final class DLq {

    /**
     * True when both are null or a.equals(b), as Kotlin's == compares.
     */
    public static final boolean D(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** The coroutine scope tied to owner's lifecycle. */
    public static final LifecycleCoroutineScopeImpl I(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
