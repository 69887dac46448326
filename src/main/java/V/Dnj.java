package V;

/** Which transition listeners are told: n the start, a the end. */
public final class Dnj {
    public static final Dnj n = new Dnj(0);
    public static final Dnj a = new Dnj(1);

    public final int kind;

    public Dnj(int kind) {
        this.kind = kind;
    }
}
