package app.media;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Per-view state for unhandled key events before API 28: the views with listeners, the view that
 * captured each key, and the last event dispatched.
 */
public final class UnhandledKeyTracker {
    public static final ArrayList trackedViews = new ArrayList();
    public WeakHashMap viewsWithListeners;
    public SparseArray capturedKeys;
    public WeakReference lastDispatchedEvent;
}
