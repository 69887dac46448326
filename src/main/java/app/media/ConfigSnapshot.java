/*
 * Immutable set of three flags copied from either builder at construction; from
 * OffloadSupportBuilder, formatSupported, gaplessSupported and spatialSupported become isAllowed,
 * isDefault and isLocal in that order.
 */
package app.media;

public final class ConfigSnapshot {
    public final boolean isAllowed;
    public final boolean isDefault;
    public final boolean isLocal;

    public ConfigSnapshot(OffloadSupportBuilder offloadSupportBuilder) {
        this.isAllowed = offloadSupportBuilder.formatSupported;
        this.isDefault = offloadSupportBuilder.gaplessSupported;
        this.isLocal = offloadSupportBuilder.spatialSupported;
    }

    public ConfigSnapshot(ConfigBuilder configBuilder) {
        this.isAllowed = configBuilder.isAllowed;
        this.isDefault = configBuilder.isDefault;
        this.isLocal = configBuilder.isLocal;
    }
}
