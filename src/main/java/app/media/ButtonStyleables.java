/*
 * Holds one fixed table of twelve integer values, in ascending order, as a public static array.
 */
package app.media;

public abstract class ButtonStyleables {
   public static final int[] attrsStrip = new int[] {
      16842948,
      16842987,
      16842993,
      2130903562,
      2130903563,
      2130903564,
      2130903565,
      2130903566,
      2130903737,
      2130904060,
      2130904150,
      2130904161
   };
}
