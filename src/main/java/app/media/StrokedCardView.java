/*
 * A MaterialCardView made from a context alone, with no attribute set.
 */
package app.media;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;

public final class StrokedCardView extends MaterialCardView {

    public StrokedCardView(Context context) {
        super(context);
    }
}
