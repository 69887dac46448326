package app.media;

/**
 * How one step of the program VM ended.
 */
public enum Outcome {
    READ_FAILED,
    LOOKUP_FAILED,
    CONVERSION_FAILED,
    HANDLER_FAILED,
    PASS_THROUGH
}
