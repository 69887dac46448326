package app.media;

public final class ArabicLocaleConfig implements LocaleConfig {

    public final String getLanguage() {
        return "ar";
    }

    public final boolean isLeftToRight() {
        return false;
    }

    /** Arabic-Indic digits, indexed by the ASCII digit value. */
    public final String getDigits() {
        return "\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669";
    }

    /** null: buttons use the IranYekan typeface. */
    public final Integer getFontIndex() {
        return null;
    }

    /** Font id of a new text sticker (Yekan). */
    public final int getDefaultLocaleCode() {
        return 13;
    }

    public final boolean acceptsFont(FontItem font, boolean containsArabic, boolean hasLatin, boolean hasAccented, boolean hasArabicLetters) {
        return font.supports(containsArabic, hasLatin, hasAccented, hasArabicLetters);
    }
}
