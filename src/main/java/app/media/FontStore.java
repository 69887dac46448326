package app.media;

import java.util.ArrayList;

/** The user's fonts (the imported ones, as kept in FontCatalog.DEFAULT) and the pinned font ids. */
public final class FontStore {
    public static final FontStore instance = new FontStore();
    public final ArrayList userFonts = FontCatalog.DEFAULT.fonts;
    public final ArrayList<Integer> pinnedFontIds = new ArrayList<>();
}
