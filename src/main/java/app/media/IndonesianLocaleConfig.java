/*
 * A fixed LocaleConfig for Indonesian, with language code "in". It is left to right and has no
 * digit set of its own (null). acceptsFont leaves the choice to FontItem.supports, passing it the
 * same four text flags.
 */
package app.media;

public final class IndonesianLocaleConfig implements LocaleConfig {
    public final int kind;

    public IndonesianLocaleConfig(int kind) {
        this.kind = kind;
    }

    public final String getLanguage() {
        return "in";
    }

    public final boolean isLeftToRight() {
        return true;
    }

    public final String getDigits() {
        return null;
    }

    public final Integer getFontIndex() {
        return 186;
    }

    public final int getDefaultLocaleCode() {
        return 36;
    }

    public final boolean acceptsFont(FontItem font, boolean containsArabic, boolean hasLatin, boolean hasAccented, boolean hasArabicLetters) {
        return font.supports(containsArabic, hasLatin, hasAccented, hasArabicLetters);
    }
}
