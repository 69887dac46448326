/*
 * A single-callback interface: q receives one object of any type.
 */
package V;

public interface Fa {
    void q(Object o);
}
