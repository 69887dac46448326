/*
 * Single-method interface whose L receives an mmB value.
 */
package V;

public interface khj {
    void L(mmB m);
}
