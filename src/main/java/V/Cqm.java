package V;

/**
 * A byte string held in one piece; m() is its length.
 */
public abstract class Cqm extends Cqy {
    public abstract int m();
}
