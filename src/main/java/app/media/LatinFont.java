package app.media;

/**
 * A built-in font for Latin text. The three flags are the three accented Latin sets (French,
 * Spanish, Portuguese) the font can draw; PickerHost merges them into one test, so the font counts
 * as accented only when it draws all three. In the (name, id, defaults) form, bits 4, 8 and 16 of
 * defaults mark the sets left at their default, supported; the others are not.
 */
public final class LatinFont extends FontItem implements MediaAlbum, DefaultSourceInfo {
    public LatinFont(int fontId, String name, boolean french, boolean spanish, boolean portuguese) {
        super(name, fontId, true, french && spanish && portuguese, false, false, true, false);
    }

    public LatinFont(String name, int fontId, int defaults) {
        this(fontId, name, (defaults & 4) != 0, (defaults & 8) != 0, (defaults & 16) != 0);
    }
}
