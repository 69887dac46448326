package V;

/** A job as read back from a holder; g() tells whether it is still active. */
public interface qFF {
    boolean g();
}
