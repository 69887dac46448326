package app.media;

import java.util.Arrays;

/**
 * A color held as integer components of its color model; each starts from the model's defaults.
 */
public abstract class ColorBase {
    public final int[] components;

    public ColorBase(int[] defaults, int count) {
        this.components = Arrays.copyOf(defaults, count);
    }

    public final void setComponents(int[] values) {
        System.arraycopy(values, 0, this.components, 0, Math.min(values.length, this.components.length));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorBase && Arrays.equals(this.components, ((ColorBase) obj).components);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.components);
    }
}
