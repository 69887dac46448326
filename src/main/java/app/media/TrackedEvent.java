/*
 * An empty base class with no state or behaviour of its own.
 */
package app.media;

public class TrackedEvent {
}
