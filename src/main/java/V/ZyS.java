package V;

/** Wraps an object to pass it across a binder interface (com.google.android.gms.dynamic.ObjectWrapper). */
public final class ZyS {
    public final Object g;

    public ZyS(Object value) {
        this.g = value;
    }

    /** The wrapped object; null for null. */
    public static Object ZI(Object wrapper) {
        return wrapper == null ? null : ((ZyS) wrapper).g;
    }
}
