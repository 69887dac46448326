/*
 * A marker interface with no methods; implementers only declare the type.
 */
package app.media;

public interface ResultListener {
}
