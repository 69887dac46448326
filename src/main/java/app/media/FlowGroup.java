/*
 * Lays out a group of child widgets through a chain solver. It either updates helper objects or,
 * for flow type 2, chains column and row widgets and pins each grid cell between them. layout
 * first runs the base layout, then reads right-to-left from the parent and branches on flowType;
 * every branch ends with needsLayout cleared. The two resolve*Size methods compute a child
 * dimension from its match mode. When a ratio yields a new size, they push it back through
 * layoutChild, which writes into the shared layoutParams object and copies the solver's results
 * onto the child.
 */
package app.media;

import java.util.ArrayList;

public final class FlowGroup extends WidgetGroup {
   public Widget[] cells;
   public Widget[] columnWidgets;
   public Widget[] rowWidgets;
   public MeasureParams layoutParams;

   /**
    * Chain style given to the first column widget in the grid branch; verticalGap plays the same
    * role for the first row widget.
    */
   public int horizontalStyle;
   public int verticalGap;
   public float horizontalBias;
   public float verticalBias;

   /**
    * Grid dimensions: index 0 is the column count and index 1 is the row count, read only by the
    * flowType 2 branch of layout.
    */
   public int[] gridSize;

   /**
    * A value of 1 switches cell lookup in layout from row-major to column-major order; any other
    * value keeps row-major order.
    */
   public int gridOrder;

   public float gridBias;

   public ChainSolver solver;
   public boolean needsLayout;

   public int flowType;

   public int startPadding;
   public int endPadding;
   public float rowBias;
   public float bottomPadding;
   public int rightPadding;
   public int leftPadding;
   public float columnBias;

   public int leftMargin;
   public int topMargin;
   public int rightMargin;
   public int bottomMargin;

   /**
    * Number of leading entries of cells whose anchors layout resets before it re-chains the grid.
    */
   public int visibleCount;

   public ArrayList helpers;


   public int pivotX;
   public int pivotY;

   public int columnSpacing;
   public int spacingX;
   public int rowSpacing;
   public int rowSpacingExtra;

   public int dirtyFlags;

   public int wrapCount;
   public int columnCount;

   /**
    * Measures one child by writing the four values into layoutParams, running the solver, and
    * copying back position, bias and debug name. layoutParams is one shared object, so each call
    * overwrites the previous results; callers must read the child afterwards, not the params.
    */
   public final void layoutChild(int x, int width, int y, int height, Widget child) {
      // Borrow the solver from the parent container when none is set yet
      ChainSolver chainSolver = this.solver;
      // The parent is cast to ConstraintLayout2 and its solver is cached in this.solver, so later
      // calls skip the lookup. With no parent the loop stops and the solver stays null.
      while (chainSolver == null) {
         Widget localParent = this.parent;
         if (localParent == null) {
            break;
         }
         ConstraintLayout2 localParent2 = (ConstraintLayout2) localParent;
         chainSolver = localParent2.chainSolver;
         this.solver = chainSolver;
      }
      MeasureParams params = this.layoutParams;
      params.x = x;
      params.y = y;
      params.width = width;
      params.height = height;
      chainSolver.solve(child, params);
      child.setX(params.resolvedX);
      child.setY(params.resolvedY);
      child.horizontalBias = params.resolvedBias;
      child.setDebugName(params.resolvedDebugName);
   }

   @Override
   public final void markChildrenDirty() {
      int k = 0;
      while (k < this.count) {
         Widget child = this.children[k];
         if (child != null) child.dirty = true;
         ++k;
      }
   }

   /**
    * Returns the height the layout should use for the child. Only a vertical behaviour of 3
    * triggers match-mode handling; otherwise the current height is returned. A null widget yields
    * 0.
    */
   public final int resolveVerticalSize(Widget widget, int fallback) {
      if (widget == null) return 0;
      int[] dims = widget.dimensionBehaviours;
      if (dims[1] != 3) return widget.getHeight();
      int mode = widget.verticalMatchMode;
      if (mode == 0) return 0;
      // Mode 2 scales fallback by verticalRatio and truncates: ratio 0.5 with fallback 301 gives
      // 150. When that differs from the current height, the child is flagged and re-solved with
      // the new height and its current width.
      if (mode == 2) {
         int computed = (int) (widget.verticalRatio * fallback);
         if (computed != widget.getHeight()) {
            widget.needsSolving = true;
            layoutChild(dims[0], widget.getWidth(), 1, computed, widget);
         }
         return computed;
      }
      if (mode == 1) return widget.getHeight();
      // Mode 3 derives height from width, rounded to nearest: width 100 and dimensionRatio 0.755
      // give 75.5 + 0.5 = 76.0, so 76.
      if (mode == 3) return (int) ((widget.getWidth() * widget.dimensionRatio) + 0.5f);
      return widget.getHeight();
   }

   /**
    * Horizontal counterpart of resolveVerticalSize, with the same modes and null handling, width
    * and height swapped, and horizontalRatio as the scale.
    */
   public final int resolveHorizontalSize(Widget widget, int fallback) {
      if (widget == null) return 0;
      int[] dims = widget.dimensionBehaviours;
      if (dims[0] != 3) return widget.getWidth();
      int mode = widget.horizontalMatchMode;
      if (mode == 0) return 0;
      if (mode == 2) {
         int computed = (int) (fallback * widget.horizontalRatio);
         if (computed != widget.getWidth()) {
            widget.needsSolving = true;
            layoutChild(1, computed, dims[1], widget.getHeight(), widget);
         }
         return computed;
      }
      if (mode == 1) return widget.getWidth();
      if (mode == 3) return (int) ((widget.getHeight() * widget.dimensionRatio) + 0.5f);
      return widget.getWidth();
   }

   @Override
   public final void layout(SolverSystem measurer, boolean forceLayout) {

      // The base layout runs before any helper or grid update, so those updates work on what the
      // base layout has already set.
      super.layout(measurer, forceLayout);

      Widget parentWidget = this.parent;
      // Mirroring applies only when a parent exists and its rtl flag is set.
      boolean parentRtl = (parentWidget != null) && (((ConstraintLayout2) parentWidget).rtl);

      int index;
      int size;
      switch (this.flowType) {
      case 0: {
         // Type 0 updates just the first helper and tells it that it is the last one; any further
         // helpers are not updated.
         ArrayList<Helper> helpers = this.helpers;
         if (helpers.size() > 0) {
            ((Helper) helpers.get(0)).update(0, parentRtl, true);
         }
         needsLayout = false;
         return;
      }
      case 1: {
         ArrayList<Helper> helpers = this.helpers;
         size = helpers.size();
         // Helpers are updated in list order, and only the final one receives true as its
         // last-item flag.
         for (index = 0; index < size; index++) {
            ((Helper) helpers.get(index)).update(index, parentRtl, index == size - 1);
         }
         break;
      }
      case 2: {
         // Without the grid size and both the column and row widget arrays there is nothing to
         // chain, so the grid branch exits early.
         if (this.gridSize == null || this.columnWidgets == null || this.rowWidgets == null) {
            needsLayout = false;
            return;
         }
         // Clears old connections on the first visibleCount cells, so the anchors set below
         // replace earlier ones instead of adding to them.
         for (int i = 0; i < this.visibleCount; i++) {
            this.cells[i].resetAnchors();
         }
         int[] gridSize = this.gridSize;
         int numColumns = gridSize[0];
         int numRows = gridSize[1];
         float colWeight = this.horizontalBias;
         int col = 0;
         Widget previous = null;
         while (col < numColumns) {
            // In right-to-left mode, positions are visited from the last column backwards and the
            // bias is mirrored: horizontalBias 0.2 becomes weight 0.8.
            int targetCol = parentRtl ? numColumns - col - 1 : col;
            if (parentRtl) colWeight = 1.0f - this.horizontalBias;
            Widget columnWidget = this.columnWidgets[targetCol];
            // Columns that are null or have visibility 8 are skipped and do not become the
            // previous link.
            if (columnWidget == null || columnWidget.visibility == 8) {
               col++;
            }
            else {
               Anchor left = columnWidget.left;
               // Position 0 in the visiting order attaches to the group's left edge with
               // leftMargin and carries the chain style and weight.
               if (col == 0) {
                  columnWidget.connect(left, this.left, this.leftMargin);
                  columnWidget.horizontalChainStyle = horizontalStyle;
                  columnWidget.horizontalWeight = colWeight;
               }
               if (col == numColumns - 1) {
                  columnWidget.connect(columnWidget.right, this.right, this.rightMargin);
               }
               // Linking both ways, forward with columnSpacing and back with 0, joins consecutive
               // visible columns into one chain.
               if (col > 0 && previous != null) {
                  int spacing = this.columnSpacing;
                  Anchor previousRight = previous.right;
                  columnWidget.connect(left, previousRight, spacing);
                  previous.connect(previousRight, left, 0);
               }
               previous = columnWidget;
               col++;
            }
         }
         // Rows are chained top to bottom in the same way, using topMargin, bottomMargin and
         // rowSpacingExtra, and are never mirrored.
         for (int row = 0; row < numRows; row++) {
            Widget rowWidget = this.rowWidgets[row];
            if (rowWidget == null || rowWidget.visibility == 8) {
            }
            else {
               Anchor top = rowWidget.top;
               if (row == 0) {
                  rowWidget.connect(top, this.top, this.topMargin);
                  rowWidget.verticalChainStyle = verticalGap;
                  rowWidget.verticalWeight = verticalBias;
               }
               if (row == numRows - 1) {
                  rowWidget.connect(rowWidget.bottom, this.bottom, this.bottomMargin);
               }
               // previous still holds the last column after the column loop, but row 0 never links
               // to it because of the row > 0 check.
               if (row > 0 && previous != null) {
                  int spacing = rowSpacingExtra;
                  Anchor previousBottom = previous.bottom;
                  rowWidget.connect(top, previousBottom, spacing);
                  previous.connect(previousBottom, top, 0);
               }
               previous = rowWidget;
            }
         }
         for (col = 0; col < numColumns; col++) {
            for (int row = 0; row < numRows; row++) {
               // Cell index for a column and row: with 3 columns and 2 rows, column 1 row 1 is
               // 1*3+1 = 4 in row-major order, or 1*2+1 = 3 when gridOrder is 1.
               int rowMajor = row * numColumns + col;
               if (this.gridOrder == 1) {
                  rowMajor = col * numRows + row;
               }
               // Indices past the end of cells are skipped, so a grid larger than the cell list
               // leaves its trailing slots empty.
               if (rowMajor < this.cells.length) {
                  Widget cell = this.cells[rowMajor];
                  if (cell == null || cell.visibility == 8) {
                  }
                  else {
                     // The lookup uses the unmirrored column index, so each cell follows its own
                     // column widget; the chain order above is what reverses the columns in
                     // right-to-left mode.
                     Widget columnWidget = this.columnWidgets[col];
                     Widget rowWidget = this.rowWidgets[row];
                     // A cell that is itself the column or row widget is not connected to itself
                     // on that axis.
                     if (cell != columnWidget) {
                        Anchor colLeft = columnWidget.left;
                        cell.connect(cell.left, colLeft, 0);
                        cell.connect(cell.right, columnWidget.right, 0);
                     }
                     if (cell != rowWidget) {
                        Anchor rowTop = rowWidget.top;
                        cell.connect(cell.top, rowTop, 0);
                        cell.connect(cell.bottom, rowWidget.bottom, 0);
                     }
                  }
               }
            }
         }
         needsLayout = false;
         return;
      }
      case 3: {
         ArrayList<Helper> helpers = this.helpers;
         size = helpers.size();
         for (index = 0; index < size; index++) {
            ((Helper) helpers.get(index)).update(index, parentRtl, index == size - 1);
         }
         break;
      }
      default:
         break;
      }
      needsLayout = false;
   }
}
