/*
 * Three-method interface: n takes a gpt value, and u and B take nothing.
 */
package V;

public interface kek {
    void n(gpt value);

    void u();

    void B();
}
