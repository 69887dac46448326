package app.media;

import java.util.ArrayList;

/**
 * Keeps pickers showing one color: a change in one goes to the others, and its ARGB value to the
 * listeners.
 */
public final class ColorPickerGroup {
    public final ArrayList<ColorPickerView> pickers = new ArrayList<>();
    public final ArrayList<GradientUpdateListener> listeners = new ArrayList<>();

    public final void onColorChanged(ColorPickerView source, HslColor color) {
        for (ColorPickerView picker : this.pickers) {
            if (picker != source) {
                picker.showColor(color);
            }
        }
        int argb = ColorConverters.HSL.toArgb(color);
        for (GradientUpdateListener listener : this.listeners) {
            listener.onColorChanged(argb);
        }
    }
}
