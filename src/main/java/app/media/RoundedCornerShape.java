/*
 * Material's rounded corner treatment under this package's name, adding no behaviour.
 */
package app.media;

import com.google.android.material.shape.RoundedCornerTreatment;

public class RoundedCornerShape extends RoundedCornerTreatment {
}
