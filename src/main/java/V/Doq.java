/*
 * A callback that takes a long time value and a muL buffer through g.
 */
package V;

public interface Doq {
    void g(long timeUs, muL buffer);
}
