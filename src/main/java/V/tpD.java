package V;

/** The ads SDK's flag store (t.Z); g gives a flag's value, which is its default here. */
public final class tpD {
    public static final tpD t = new tpD();
    public final tpD Z = this;

    public final Object g(Object flag) {
        return flag;
    }
}
