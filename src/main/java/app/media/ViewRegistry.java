package app.media;

import java.util.WeakHashMap;

/**
 * Views seen by the view helpers, held weakly.
 */
public abstract class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
    public static final WeakHashMap viewMap = views;
}
