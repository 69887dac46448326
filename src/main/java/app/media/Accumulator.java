/*
 * Final class with no members, state or behaviour.
 */
package app.media;

public final class Accumulator {
}
