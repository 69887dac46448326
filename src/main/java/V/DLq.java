package V;

import kotlin.jvm.internal.Intrinsics;

public final class DLq {

    public static final boolean D(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
