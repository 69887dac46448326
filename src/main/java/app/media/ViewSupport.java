/*
 * Static forwarders to View methods for system gesture exclusion rects, the accessibility delegate
 * and saving styleable attribute data. It also holds a shared WeakHashMap, whose entries can be
 * dropped once their keys are no longer referenced elsewhere.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

public abstract class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    /**
     * The rects are given in the view's own coordinates and replace any list set before.
     */
    public static void setGestureExclusionRects(View view, List<Rect> list) {
        view.setSystemGestureExclusionRects(list);
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
