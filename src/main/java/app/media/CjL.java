/*
 * Declares an empty marker interface with no methods; Cnw implements it.
 */
package app.media;

public interface CjL {
}
