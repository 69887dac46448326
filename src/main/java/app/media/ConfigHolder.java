package app.media;

/**
 * The configuration that a FontLoader built by ServiceFactory is given; set before kind 2 is
 * requested.
 */
public final class ConfigHolder {
    public static volatile Object value;
}
