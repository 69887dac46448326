package V;

/**
 * The concatenation of n and u; j is the depth of the tree below it.
 */
public final class CDZ extends Cqy {
    public final Cqy n;
    public final Cqy u;
    public final int j;

    public CDZ(Cqy n, Cqy u, int j) {
        this.n = n;
        this.u = u;
        this.j = j;
    }
}
