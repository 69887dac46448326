package app.media;

import androidx.core.graphics.PathParser;

/**
 * A path of a vector image, drawn (FullPath) or used as a clip (ClipPath).
 */
public abstract class VectorPath extends VectorNode {
    public PathParser.PathDataNode[] pathData;
}
