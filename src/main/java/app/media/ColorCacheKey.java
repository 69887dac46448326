/*
 * Keys ColorCache entries by a Resources object paired with a theme, so the same resources under
 * different themes get separate entries.
 */
package app.media;

import android.content.res.Resources;
import java.util.Objects;

public final class ColorCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorCacheKey)) {
            return false;
        }
        ColorCacheKey other = (ColorCacheKey) obj;
        // resources must be non-null or equals throws; theme may be null, and two null themes
        // count as equal.
        return this.resources.equals(other.resources) && Objects.equals(this.theme, other.theme);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always share a hash.
        return Objects.hash(this.resources, this.theme);
    }
}
