package V;

import java.io.Serializable;

/** Float holder shared with a coroutine (kotlin.jvm.internal.Ref.FloatRef). */
public final class ZLm implements Serializable {
    public float Z;
}
