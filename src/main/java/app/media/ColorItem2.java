package app.media;

import android.graphics.Color;

/** A pair of ints; a gradient entry keeps its start and end colors here. */
public final class ColorItem2 extends CodePair {

    public ColorItem2(int first, int second) {
        super(first, second);
    }

    /** A saved gradient: both colors as color strings. */
    public ColorItem2(String startColor, String endColor) {
        super(parse(startColor), parse(endColor));
    }

    /** "#RRGGBB"/"#AARRGGBB" or a decimal color int. */
    public static final int parse(String color) {
        return color.startsWith("#") ? Color.parseColor(color) : Integer.parseInt(color);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorItem2)) {
            return false;
        }
        ColorItem2 pair = (ColorItem2) other;
        return this.first == pair.first && this.second == pair.second;
    }

    @Override
    public final int hashCode() {
        return this.first * 31 + this.second;
    }
}
