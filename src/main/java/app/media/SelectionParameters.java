/*
 * A public class that declares no fields or methods of its own.
 */
package app.media;

public class SelectionParameters {
}
