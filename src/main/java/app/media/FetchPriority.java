package app.media;

/**
 * How soon a fetch should run, most urgent first.
 */
public enum FetchPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
