package app.media;

/**
 * A built-in font for Persian and Arabic text. kind 0 fonts also draw the Arabic-only letters
 * (ك ؤ ة ي), kind 1 fonts only the Persian ones. The two flags say whether the font also draws
 * Latin and accented Latin text; in the (id, defaults, kind, name) form, bits 4 and 8 of defaults
 * mark the flags left at their default, true; the others are false.
 */
public final class LocalizedFont extends FontItem {
    public LocalizedFont(int fontId, int kind, String name, boolean latin, boolean accented) {
        super(name, fontId, latin, accented, true, kind == 0, true, false);
    }

    public LocalizedFont(int fontId, int defaults, int kind, String name) {
        this(fontId, kind, name, (defaults & 4) != 0, (defaults & 8) != 0);
    }
}
