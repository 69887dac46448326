package V;

import java.io.Serializable;

/** Int holder shared with a coroutine (kotlin.jvm.internal.Ref.IntRef). */
public final class ZLB implements Serializable {
    public int Z;
}
