/*
 * A ColorTextDrawable that adds nothing; kind still picks fill or outline.
 */
package app.media;

public final class ColorStrokeTextDrawable extends ColorTextDrawable {
    public ColorStrokeTextDrawable(int color, int kind) {
        super(color, kind);
    }
}
