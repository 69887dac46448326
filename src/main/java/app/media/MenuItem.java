package app.media;

/**
 * A tile of the tools menu: the tool's id (value), its title and its icon.
 */
public final class MenuItem {
    public final int value;
    public final int titleRes;
    public final int iconRes;

    public MenuItem(int value, int titleRes, int iconRes) {
        this.value = value;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
