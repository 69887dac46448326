/*
 * A single-method callback: S takes no arguments and returns nothing.
 */
package V;

public interface DF {
    void S();
}
