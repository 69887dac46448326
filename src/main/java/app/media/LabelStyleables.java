/*
 * Holds two fixed integer tables, of two and seven values, each in ascending numeric order.
 */
package app.media;

public abstract class LabelStyleables {
   public static final int[] attrsLabel = new int[] {
      2130903723,
      2130904180
   };

   public static final int[] attrsPanel = new int[] {
      16842931,
      2130903738,
      2130903739,
      2130903740,
      2130903789,
      2130903799,
      2130903800
   };
}
