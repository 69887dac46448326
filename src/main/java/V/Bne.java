/*
 * A four-callback listener: one takes a state and a flag, two take an int, one takes an int and a
 * float.
 */
package V;

public interface Bne {
    void k(int state, boolean z);

    void m(int i);

    void Z(int i);

    void y(int i, float f);
}
