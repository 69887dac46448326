/*
 * Interface with one method taking an input byte array and an output byte array.
 */
package app.media;

public interface gky {
    void permuteBlock(byte[] input, byte[] output);
}
