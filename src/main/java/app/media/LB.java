/*
 * Declares a callback with one method that receives a single int.
 */
package app.media;

public interface LB {
    void g(int i);
}
