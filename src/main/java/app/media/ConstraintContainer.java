/*
 * A plain ConstraintLayout built from code, with no constructor for XML inflation.
 */
package app.media;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintContainer extends ConstraintLayout {
    public ConstraintContainer(Context context) {
        super(context);
    }
}
