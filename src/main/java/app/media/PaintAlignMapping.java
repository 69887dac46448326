/*
 * Maps each Paint.Align ordinal to a case number: CENTER to 1, LEFT to 2, RIGHT to 3, and anything
 * else to 0. Each assignment catches NoSuchFieldError, so a missing constant leaves its slot at 0.
 */
package app.media;

import android.graphics.Paint;

public abstract class PaintAlignMapping {
  public static final int[] $SwitchMap$android$graphics$Paint$Align;

  static {
    int[] map = new int[Paint.Align.values().length];
    try {
      map[Paint.Align.CENTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Paint.Align.LEFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[Paint.Align.RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$android$graphics$Paint$Align = map;
  }
}
