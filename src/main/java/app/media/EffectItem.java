package app.media;

/** One effect or filter of the tool list: its id, title, icon, adjustable params and group. */
public final class EffectItem {
    public final int id;
    public final int titleRes;
    public final int iconRes;
    public final EffectParam[] params;
    public final int group;

    public EffectItem(int id, int titleRes, int iconRes, int group) {
        this(id, titleRes, iconRes, null, group);
    }

    public EffectItem(int id, int titleRes, int iconRes, EffectParam[] params, int group) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.params = params == null ? new EffectParam[0] : params;
        this.group = group;
    }
}
