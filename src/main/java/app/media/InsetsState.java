package app.media;

/** How InsetsDispatcher hands insets on; 0 dispatches them through the view. */
public final class InsetsState {
    public static int mode;
}
