/*
 * An interface whose single method, g_6, returns a qwo.
 */
package app.media;

public interface Doa {
    qwo g_6();
}
