/*
 * A Material rounded corner treatment that adds no behaviour of its own.
 */
package V;

import com.google.android.material.shape.RoundedCornerTreatment;

public class ZSj extends RoundedCornerTreatment {
}
