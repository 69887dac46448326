package app.media;

/** Drawables of the 15 shapes, by shape number. */
public final class IconDrawables {
    public static final int[] ids = MiscUtils.shapeIcons;
}
