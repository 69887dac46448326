package app.media;

/**
 * Measures a widget: a fixed (1) or match-constraint (3) size is taken as offered; wrap content
 * (2) and match parent (4) keep the widget's own size, at least its minimum.
 */
public class ChainSolver {
    public void solve(Widget widget, MeasureParams params) {
        params.resolvedX = (params.x == 1 || params.x == 3) ? params.width : Math.max(widget.minWidth, widget.width);
        params.resolvedY = (params.y == 1 || params.y == 3) ? params.height : Math.max(widget.minHeight, widget.height);
        params.resolvedBias = widget.horizontalBias;
        params.resolvedDebugName = widget.debugName;
    }
}
