package app.media;

/**
 * The color spaces a picker color can be in; the picker works in HSL.
 */
public enum ColorSpace {
    HSL
}
