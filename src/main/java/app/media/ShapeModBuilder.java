/*
 * Passes kind on to ShapeModel and adds no fields or overrides.
 */
package app.media;

public class ShapeModBuilder extends ShapeModel {
    public ShapeModBuilder(int kind) {
        super(kind);
    }
}
