package app.media;

import com.google.android.material.shape.EdgeTreatment;

/** A straight edge; kind is the caller's tag. */
public final class EdgeStyle extends EdgeTreatment {
    public final int kind;

    public EdgeStyle(int kind) {
        this.kind = kind;
    }
}
