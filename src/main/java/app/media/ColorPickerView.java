package app.media;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** A view that picks an HSL color; observers (ColorPickerGroups) hear each change. */
public abstract class ColorPickerView extends View {
    public final ArrayList<ColorPickerGroup> observers = new ArrayList<>();
    public final HslColor pickedColor = new HslColor();

    public ColorPickerView(Context context) {
        super(context);
    }

    public final HslColor getPickedColor() {
        return this.pickedColor;
    }

    /** Takes color over and tells the observers. */
    public final void setPickedColor(HslColor color) {
        showColor(color);
        for (ColorPickerGroup group : new ArrayList<>(this.observers)) {
            group.onColorChanged(this, this.pickedColor);
        }
    }

    /** Takes color over without telling anyone. */
    public final void showColor(HslColor color) {
        this.pickedColor.setComponents(color.components);
        invalidate();
    }
}
