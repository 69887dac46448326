/*
 * An interface with a single method returning a long.
 */
package app.media;

public interface DeS {
    long g();
}
