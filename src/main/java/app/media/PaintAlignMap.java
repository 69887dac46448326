/*
 * Lookup from Paint.Align ordinal to a case number: RIGHT maps to 1, LEFT to 2 and every other
 * alignment to 0. A NoSuchFieldError on either constant just leaves its slot at 0.
 */
package app.media;

import android.graphics.Paint;

public abstract class PaintAlignMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] map = new int[Paint.Align.values().length];
        try {
            map[Paint.Align.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Paint.Align.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$graphics$Paint$Align = map;
    }
}
