package app.media;

/**
 * An entry of the tool and layer lists: type (also kind and id) picks the action, labelRes and
 * iconRes show it. Entries made from a name carry no label or icon.
 */
public final class ListItem {
    public final Integer id;
    public final int type;
    public final int kind;
    public final String name;
    public final int labelRes;
    public final int iconRes;

    public ListItem(String name, int kind) {
        this.name = name;
        this.kind = kind;
        this.type = kind;
        this.id = kind;
        this.labelRes = 0;
        this.iconRes = 0;
    }

    public ListItem(int type, int labelRes, int iconRes) {
        this.name = null;
        this.kind = type;
        this.type = type;
        this.id = type;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }
}
