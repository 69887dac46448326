package app.media;

import android.view.ViewTreeObserver;

/**
 * Waits for the view's layout before its size is read.
 */
public interface SizeListener extends ViewTreeObserver.OnPreDrawListener {
}
