/*
 * A Mapper subtype that declares no members of its own.
 */
package app.media;

public interface ElementFunction extends Mapper {
}
