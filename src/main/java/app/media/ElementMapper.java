/*
 * Another Mapper subtype that adds nothing beyond Mapper's members.
 */
package app.media;

public interface ElementMapper extends Mapper {
}
