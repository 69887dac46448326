package app.media;

/**
 * One entry of the font picker. viewType 0 is a font cell, 1 the add-font button. The flags tell
 * which scripts the font can draw; LocaleConfig.acceptsFont checks them against the text.
 */
public class FontItem {
    public final String name;
    public final int fontId;
    public final boolean latin;
    public final boolean accented;
    public final boolean arabic;
    public final boolean arabicLetters;
    public final boolean builtIn;
    public final boolean removable;
    public final int viewType;

    public FontItem() {
        this.name = "";
        this.fontId = -1;
        this.latin = true;
        this.accented = true;
        this.arabic = true;
        this.arabicLetters = true;
        this.builtIn = true;
        this.removable = false;
        this.viewType = 1;
    }

    public FontItem(String name, int fontId, boolean latin, boolean accented, boolean arabic, boolean arabicLetters, boolean builtIn, boolean removable) {
        this.name = name;
        this.fontId = fontId;
        this.latin = latin;
        this.accented = accented;
        this.arabic = arabic;
        this.arabicLetters = arabicLetters;
        this.builtIn = builtIn;
        this.removable = removable;
        this.viewType = 0;
    }

    /** True when the font can draw every script found in the text. */
    public final boolean supports(boolean containsArabic, boolean hasLatin, boolean hasAccented, boolean hasArabicLetters) {
        return (!containsArabic || this.arabic) && (!hasLatin || this.latin) && (!hasAccented || this.accented) && (!hasArabicLetters || this.arabicLetters);
    }
}
