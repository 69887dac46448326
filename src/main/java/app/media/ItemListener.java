/*
 * A one-method callback that takes any object and returns nothing.
 */
package app.media;

public interface ItemListener {
    void accept(Object item);
}
