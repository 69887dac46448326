package V;

import java.io.Serializable;

/** Object holder shared with a coroutine (kotlin.jvm.internal.Ref.ObjectRef). */
public final class ZLC implements Serializable {
    public Object Z;
}
