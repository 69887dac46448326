/*
 * Models an HSL color whose component count and starting values come from the ids returned by
 * FloatReader.getIds(4), each default read from Strings.defaultValue. Equality needs the exact
 * HslColor class, the base class's equality and the same color space.
 */
package app.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class HslColor extends ColorBase {
    /**
     * Static initializers run in source order, so this count is set before the static block below
     * builds defaultValues, and both are ready before any constructor runs.
     */
    public static final int componentCount = FloatReader.getIds(4).length;
    public static final int[] defaultValues;

    public final ColorSpace colorSpace = ColorSpace.HSL;

    public HslColor() {
        super(defaultValues, componentCount);
    }

    @Override
    public final Object clone() {
        HslColor target = new HslColor();
        ArrayUtils.copyRange(0, 14, this.components, target.components);
        return target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            Class tmpCls = obj != null ? obj.getClass() : null;
            if (!HslColor.class.equals(tmpCls)) {
                return false;
            } else if (!super.equals(obj)) {
                return false;
            } else {
                return this.colorSpace == ((HslColor)obj).colorSpace;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(this.components);
        result = 31 * result + this.colorSpace.hashCode();
        return result;
    }

    static {
        int[] ids = FloatReader.getIds(4);
        Collection destination = new ArrayList(ids.length);
        for (int id : ids) {
            ((Collection) destination).add(Strings.defaultValue(id));
        }

        defaultValues = CollectionUtils.toIntArray((Collection)destination);
    }
}
