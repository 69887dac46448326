/*
 * Immutable record of whether offload is supported for a format and, on top of that, for gapless
 * and spatial playback. Instances are built from an OffloadSupportBuilder, and equality and
 * hashing use all three flags.
 */
package app.media;

public final class OffloadSupport {
    /**
     * All three flags are false, which passes the builder's check.
     */
    public static final OffloadSupport DEFAULT = new OffloadSupportBuilder().build();
    public final boolean formatSupported;
    public final boolean gaplessSupported;
    public final boolean spatialSupported;

    public OffloadSupport(OffloadSupportBuilder offloadSupportBuilder) {
        this.formatSupported = offloadSupportBuilder.formatSupported;
        this.gaplessSupported = offloadSupportBuilder.gaplessSupported;
        this.spatialSupported = offloadSupportBuilder.spatialSupported;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance is never equal.
        if (OffloadSupport.class != obj.getClass()) {
            return false;
        }
        OffloadSupport offloadSupport = (OffloadSupport) obj;
        if (this.formatSupported != offloadSupport.formatSupported || this.gaplessSupported != offloadSupport.gaplessSupported || this.spatialSupported != offloadSupport.spatialSupported) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Packs the flags into bits: format is 4, gapless is 2 and spatial is 1. Each of the eight
        // combinations gets a distinct value from 0 to 7; for example, format plus spatial gives 4
        // + 0 + 1 = 5.
        int i = 0;
        if (this.formatSupported) {
            i = 1;
        }
        int formatBits = i << 2;
        int spatialBit = 1;
        if (this.gaplessSupported) {
            i = 1;
        } else {
            i = 0;
        }
        int combined = (i << 1) + formatBits;
        if (!this.spatialSupported) {
            spatialBit = 0;
        }
        return combined + spatialBit;
    }
}
