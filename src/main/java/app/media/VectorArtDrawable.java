package app.media;

import android.graphics.PorterDuff;

public final class VectorArtDrawable {
    /** Tint mode used when a vector sets a tint without a mode. */
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
