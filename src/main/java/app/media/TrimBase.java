/*
 * Empty abstract class declaring no fields, constructors or methods.
 */
package app.media;

public abstract class TrimBase {
}
