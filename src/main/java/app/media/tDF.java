/*
 * Holds one public static int that any code can read and write.
 */
package app.media;

public final class tDF {
    public static int g;
}
