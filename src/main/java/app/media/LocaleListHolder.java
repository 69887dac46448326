/*
 * Wraps a LocaleListImpl built from a comma-separated list of language tags, with one shared empty
 * instance for missing input.
 */
package app.media;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {

    public static final LocaleListHolder EMPTY;

    public final LocaleListImpl localeList;

    static {
        Locale[] locales = new Locale[0];

        EMPTY = new LocaleListHolder(new LocaleListImpl(new LocaleList(locales)));
    }

    public LocaleListHolder(LocaleListImpl list) {
        this.localeList = list;
    }

    public static LocaleListHolder parseTags(String tags) {
        if (tags != null && !tags.isEmpty()) {
            // The limit −1 keeps trailing empty pieces. "en,fr," yields three tags.
            final String[] split = tags.split(",", -1);
            final Locale[] locales = new Locale[split.length];

            for (int i = 0; i < locales.length; i++) {
                locales[i] = Locale.forLanguageTag(split[i]);
            }

            return new LocaleListHolder(new LocaleListImpl(new LocaleList(locales)));
        }

        // Null and empty input both return the same EMPTY instance.
        return EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        // Equality delegates to the wrapped LocaleListImpl, while hashing and text use its locales
        // field.
        return o instanceof LocaleListHolder && localeList.equals(((LocaleListHolder) o).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.locales.hashCode();
    }

    @Override
    public String toString() {
        return localeList.locales.toString();
    }
}
