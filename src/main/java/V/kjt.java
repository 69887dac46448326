/*
 * Single-method interface: r builds a Zkx from the given Djx factory.
 */
package V;

public interface kjt {
    Zkx r(Djx factory);
}
