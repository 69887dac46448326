package app.media;

/**
 * What a widget is measured with: x and y are the horizontal and vertical behaviours (as
 * Widget.dimensionBehaviours), width and height the sizes offered; the resolved fields are the
 * answer.
 */
public final class MeasureParams {
    public int x, y, width, height;
    public int resolvedX, resolvedY;
    public float resolvedBias;
    public String resolvedDebugName;
}
