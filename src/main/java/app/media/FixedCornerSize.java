/*
 * A corner size holding one fixed value, passed straight to CornerSize.
 */
package app.media;

public class FixedCornerSize extends CornerSize {
    public FixedCornerSize(float size) {
        super(size);
    }
}
