/*
 * An interface with one boolean query, qS, that takes no arguments.
 */
package V;

public interface gFC {
    boolean qS();
}
