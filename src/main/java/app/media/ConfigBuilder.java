package app.media;

/** Mutable holder of the three flags a ConfigSnapshot copies. */
public final class ConfigBuilder {
    public boolean isAllowed;
    public boolean isDefault;
    public boolean isLocal;
}
