package app.media;

public interface LocaleConfig {

    String getLanguage();

    boolean isLeftToRight();

    Integer getFontIndex();

    int getDefaultLocaleCode();

    boolean acceptsFont(FontItem font, boolean containsArabic, boolean hasLatin, boolean hasAccented, boolean hasArabicLetters);
}
