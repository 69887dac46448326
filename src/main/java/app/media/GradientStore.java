package app.media;

/** The user's saved gradients (numbered from 1000 in color codes); read from files once. */
public final class GradientStore {
    public static final GradientStore INSTANCE = new GradientStore();
    public boolean loaded;
    public final ColorList entries = new ColorList(null);
}
