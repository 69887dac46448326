/*
 * Gives a wrapped LocaleList value equality: two wrappers are equal and hash alike exactly when
 * their lists are.
 */
package app.media;

import android.os.LocaleList;

/** The platform LocaleList behind a LocaleListHolder. */
public final class LocaleListImpl {
    public final LocaleList locales;

    public LocaleListImpl(LocaleList locales) {
        this.locales = locales;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocaleListImpl && locales.equals(((LocaleListImpl) o).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }
}
