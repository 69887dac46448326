/*
 * Mutable builder of offload support flags. It produces OffloadSupport or OffloadSupportCompat
 * after checking that gapless or spatial support is never claimed without format support.
 */
package app.media;

public final class OffloadSupportBuilder {
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean spatialSupported;

    public OffloadSupportBuilder(boolean formatSupported, boolean gaplessSupported, boolean spatialSupported) {
        this.formatSupported = formatSupported;
        this.gaplessSupported = gaplessSupported;
        this.spatialSupported = spatialSupported;
    }

    public OffloadSupportBuilder() {
    }

    public OffloadSupportCompat buildCompat() {
        // For example, (false, true, false) throws here, while (true, false, false) and (false,
        // false, false) pass.
        if (!this.formatSupported && (this.gaplessSupported || this.spatialSupported)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupportCompat(this);
    }

    public OffloadSupport build() {
        if (!this.formatSupported && (this.gaplessSupported || this.spatialSupported)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }

    /**
     * True only when format support is set together with gapless or spatial support.
     */
    public boolean hasSecondarySupport() {
        return (this.spatialSupported || this.gaplessSupported) && this.formatSupported;
    }
}
