/*
 * Holds a TextView's text auto-size settings, namely step granularity, min and max size, preset
 * sizes and type, together with the view and its context. sanitizeSizes normalizes preset arrays,
 * and isAllowed excludes AppCompatEditText views.
 */
package app.media;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeConfig {
    public boolean needsAutoSize;
    public float stepGranularity = -1.0f;
    public float minTextSize = -1.0f;
    public float maxTextSize = -1.0f;
    public int[] presetSizes = new int[0];
    public final Context context;
    public int autoSizeType = 0;
    public final TextView view;

    public AutoSizeConfig(TextView textView) {
        this.view = textView;
        this.context = textView.getContext();
        if (Build.VERSION.SDK_INT >= 29) {
            new ModernAutoSizeImpl();
            return;
        }
        new LegacyAutoSizeImpl();
    }

    static {
        new RectF();
        new ConcurrentHashMap();
    }

    /**
     * Sorts the array in place, then keeps only the positive values, each once; the binary search
     * works because values arrive in sorted order. The input array itself is returned when nothing
     * was dropped, and also when it is empty. For example, {3,1,3,0} is sorted to {0,1,3,3} and
     * yields a new array {1,3}.
     */
    public static int[] sanitizeSizes(int[] iArr) {
        int length = iArr.length;
        if (length == 0) {
            return iArr;
        }
        Arrays.sort(iArr);
        ArrayList arrayList = new ArrayList();
        for (int i : iArr) {
            if (i > 0 && Collections.binarySearch(arrayList, Integer.valueOf(i)) < 0) {
                arrayList.add(Integer.valueOf(i));
            }
        }
        if (length == arrayList.size()) {
            return iArr;
        }
        int[] iArr2 = new int[arrayList.size()];
        for (int i2 = 0; i2 < iArr2.length; i2++) {
            iArr2[i2] = ((Integer) arrayList.get(i2)).intValue();
        }
        return iArr2;
    }

    public final boolean isAllowed() {
        // AppCompatEditText instances never get auto-sizing.
        if (this.view instanceof androidx.appcompat.widget.AppCompatEditText) {
            return false;
        }
        return true;
    }
}
