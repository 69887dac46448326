package app.media;

import com.google.android.material.shape.RoundedCornerTreatment;

public class RoundedArcPath extends RoundedCornerTreatment {
}
