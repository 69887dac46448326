package app.media;

public interface LocaleConfig {

    String getLanguage();

    /** True for left-to-right languages. */
    boolean isLeftToRight();

    /** The ten digits the language writes, or null for ASCII digits. */
    String getDigits();

    Integer getFontIndex();

    int getDefaultLocaleCode();

    boolean acceptsFont(FontItem font, boolean containsArabic, boolean hasLatin, boolean hasAccented, boolean hasArabicLetters);
}
