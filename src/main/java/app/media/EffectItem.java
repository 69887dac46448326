package app.media;

/** One effect or filter of the tool list: its id, title, icon, adjustable params and group. */
public final class EffectItem {
    public final int id;
    public final int titleRes;
    public final int iconRes;
    /** Null when the effect has nothing to adjust; the trim editor calls the same array parts. */
    public final EffectParam[] configs;
    public final EffectParam[] parts;
    public final int group;

    public EffectItem(int id, int titleRes, int iconRes, int group) {
        this(id, titleRes, iconRes, null, group);
    }

    public EffectItem(int id, int titleRes, int iconRes, EffectParam[] params, int group) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.configs = params;
        this.parts = params;
        this.group = group;
    }
}
