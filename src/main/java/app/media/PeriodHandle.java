package app.media;

/**
 * A period of a media source, made by createPeriod and handed back to releasePeriod.
 */
public interface PeriodHandle {
}
