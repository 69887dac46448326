package app.media;

/**
 * A vector path that clips the paths drawn after it in its group; fillType 0 is non-zero winding,
 * anything else even-odd.
 */
public final class ClipPath extends VectorPath {
    public int fillType;
}
