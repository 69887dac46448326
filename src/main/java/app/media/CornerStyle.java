package app.media;

import com.google.android.material.shape.RoundedCornerTreatment;

/** A rounded corner. */
public final class CornerStyle extends RoundedCornerTreatment {
}
