/*
 * Static equality check that delegates to Kotlin's Intrinsics.areEqual, so two nulls are equal.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {

    public static final boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
