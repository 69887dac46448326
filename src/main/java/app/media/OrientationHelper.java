/*
 * Measures the children of a layout along one axis and leaves the concrete arithmetic to
 * subclasses. forOrientation builds an AxisHelper for orientation 0 or 1 and rejects any other
 * value. The two constructors take either a LayoutManagerHelper or an ItemContainer, which is kept
 * in the untyped layoutManager field, and each creates its own scratch object.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
   /**
    * Sentinel meaning no total space has been recorded yet; only the LayoutManagerHelper
    * constructor starts with it.
    */
   private static final int INVALID_SIZE = Integer.MIN_VALUE;
   public final Object layoutManager;
   public final Object scratch;
   public int lastTotalSpace;

   public static OrientationHelper forOrientation(LayoutManagerHelper layoutManager, int orientation) {
      if (orientation == 0) {
         return new AxisHelper(layoutManager, 0);
      } else if (orientation == 1) {
         return new AxisHelper(layoutManager, 1);
      } else {
         throw new IllegalArgumentException("invalid orientation");
      }
   }

   public abstract int getTransformedStartWithDecoration(View child);

   public abstract int getTransformedEndWithDecoration(View child);

   public abstract int getDecoratedStart(View child);

   public abstract int getDecoratedEnd(View child);

   public abstract int getDecoratedMeasurement(View child);

   public abstract int getTotalSpace();

   public abstract int getStartAfterPadding();

   public abstract void offsetChildren(int amount);

   public abstract int getEndAfterPadding();

   public abstract int getDecoratedMeasurementInOther(View child);

   public abstract int getStartPadding();

   public abstract int getModeInOther();

   public abstract int getEndPadding();

   public abstract int getTotalSpaceChange();

   public OrientationHelper(LayoutManagerHelper layoutManager) {
      this.lastTotalSpace = INVALID_SIZE;
      this.scratch = new Rect();
      this.layoutManager = layoutManager;
   }

   /**
    * Unlike the other constructor, this one starts lastTotalSpace at 0 and uses an ItemBounds
    * rather than a Rect as scratch.
    */
   public OrientationHelper(ItemContainer container) {
      this.lastTotalSpace = 0;
      this.scratch = new ItemBounds();
      this.layoutManager = container;
   }
}
