/*
 * An interface with no members; GroupFactory.createGroup returns values of this type.
 */
package app.media;

public interface GroupSpec {
}
