package app.media;

import kotlin.Unit;

/** Progress of one of the three color-adjust sliders (kind 0..2) for ColorAdjustFragment. */
public final class ColorSeekListener implements Invokable {
    public final ColorAdjustFragment fragment;
    public final int kind;

    public ColorSeekListener(ColorAdjustFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object progress) {
        this.fragment.applyProgressValue(this.kind, ((Number) progress).intValue());
        return Unit.INSTANCE;
    }
}
