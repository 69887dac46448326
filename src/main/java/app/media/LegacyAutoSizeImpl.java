package app.media;

/**
 * The text-layout helper AutoSizeConfig picks before API 29.
 */
public class LegacyAutoSizeImpl {
}
