package app.media;

/**
 * Kind 0 is the Spanish locale config; the VM's reader caches are made with a kind or a shared
 * flag. constant wraps a number as a table value.
 */
public final class Ints implements LocaleConfig {
    public final int kind;

    public Ints(int kind) {
        this.kind = kind;
    }

    public Ints(boolean shared) {
        this.kind = shared ? 1 : -1;
    }

    public static Value constant(long value) {
        return Value.of(Long.valueOf(value));
    }

    public final String getLanguage() {
        return "es";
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
        return 203;
    }

    public final boolean acceptsFont(FontItem font, boolean containsArabic, boolean hasLatin, boolean hasAccented, boolean hasArabicLetters) {
        return font.supports(containsArabic, hasLatin, hasAccented, hasArabicLetters);
    }
}
