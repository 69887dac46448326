package app.media;

import androidx.core.view.ContentInfoCompat;

/**
 * Compat view of a piece of content received by a view.
 */
public final class gku {
    public final ContentInfoCompat compat;

    public gku(muD impl) {
        this.compat = ContentInfoCompat.toContentInfoCompat(impl.info);
    }
}
