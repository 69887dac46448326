package app.media;

import java.util.ArrayList;

/**
 * The fonts offered in the font picker, built-in and user-added.
 */
public final class FontCatalog {
    public static final FontCatalog DEFAULT = new FontCatalog();

    public final ArrayList fonts = new ArrayList();
}
