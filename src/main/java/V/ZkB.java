/*
 * A mutable holder of one int, q, which starts at zero.
 */
package V;

public class ZkB {
    public int q;
}
