/*
 * Extends MaterialCardView with only the context constructor and no behaviour of its own.
 */
package app.media;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;

/** A Material card. */
public final class CardContainer extends MaterialCardView {

    public CardContainer(Context context) {
        super(context);
    }
}
