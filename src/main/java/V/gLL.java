/*
 * A Material edge treatment tagged with an int kind; it draws the same way as the base edge.
 */
package V;

import com.google.android.material.shape.EdgeTreatment;

public class gLL extends EdgeTreatment {
    public final int kind;

    public gLL(int kind) {
        this.kind = kind;
    }
}
