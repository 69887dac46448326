/*
 * A callback pair: gS receives an int, and ge takes no arguments.
 */
package V;

public interface Fy {
    void gS(int i);

    void ge();
}
