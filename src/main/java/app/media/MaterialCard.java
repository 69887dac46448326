/*
 * A MaterialCardView created from code with only a context, so it takes the default styling.
 */
package app.media;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;

public class MaterialCard extends MaterialCardView {
    public MaterialCard(Context context) {
        super(context);
    }
}
