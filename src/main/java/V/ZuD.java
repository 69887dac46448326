/*
 * Fills a Path from parsed vector path nodes using androidx PathParser.
 */
package V;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

public final class ZuD {
    public static void q(PathParser.PathDataNode[] nodes, Path path) {
        PathParser.PathDataNode.nodesToPath(nodes, path);
    }
}
