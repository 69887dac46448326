package app.media;

/**
 * A span marking cue text set horizontally inside vertical text.
 */
public final class AnnotationSpan {
}
