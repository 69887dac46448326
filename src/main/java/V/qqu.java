/*
 * Immutable pair of a built Format and the Zkg it came from. g copies the Format's fields back
 * into a fresh qqn, so a round trip keeps only the eight fields qqn holds and reuses the same Zkg.
 */
package V;

import androidx.media3.common.Format;

public final class qqu {
    public final Format format;
    public final Zkg n;

    public qqu(qqn builder) {
        this.format = builder.builder().build();
        this.n = builder.a;
    }

    public final qqn g() {
        qqn builder = new qqn();
        builder.n = format.containerMimeType;
        builder.u = format.sampleMimeType;
        builder.D = format.language;
        builder.gy = format.accessibilityChannel;
        builder.gt = format.channelCount;
        builder.gk = format.sampleRate;
        builder.x = format.initializationData;
        builder.a = n;
        return builder;
    }
}
