/*
 * Something that takes one tpL listener through setListener.
 */
package app.media;

public interface BnV {
    void setListener(tpL listener);
}
