package app.media;

import android.content.Context;

import androidx.constraintlayout.widget.Guideline;

/**
 * An invisible guideline other views are constrained to, placed by its layout params.
 */
public final class PreviewSurface extends Guideline {

    public PreviewSurface(Context context) {
        super(context);
    }
}
