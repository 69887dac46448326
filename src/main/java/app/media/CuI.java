/*
 * One public int constant, zero, and no other members.
 */
package app.media;

public final class CuI {
    public static final int g = 0;
}
