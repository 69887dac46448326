/*
 * An empty class with no fields, methods or constructor logic.
 */
package app.media;

public class ContextKey {
}
