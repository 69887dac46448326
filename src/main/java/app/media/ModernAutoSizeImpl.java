package app.media;

/**
 * The text-layout helper AutoSizeConfig picks on API 29 and later.
 */
public final class ModernAutoSizeImpl extends LegacyAutoSizeImpl {
}
