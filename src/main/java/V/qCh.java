/*
 * Two-method interface: gS takes an int, and ge takes no arguments.
 */
package V;

public interface qCh {
    void gS(int i);

    void ge();
}
