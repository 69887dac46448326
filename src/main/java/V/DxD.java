package V;

/** A transition: e removes a listener, gq runs its animators. */
public interface DxD {
    void e(Object listener);

    void gq();
}
