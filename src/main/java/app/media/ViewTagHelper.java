/*
 * Base for storing a value on a View under the tag key tagKey, with a path chosen by API level. At
 * or above the level held in offset, subclasses store the value through setTagInternal. Below that
 * level, the current tag is read and checked against the Class held in tagType. valuesEqual then
 * decides whether the new value is written together with the delegate calls made through DhD. The
 * no-argument constructor creates the shared Holder on first use.
 */
package app.media;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewTagHelper {
    public int tagKey;
    public Object tagType;
    public int limit;
    public int offset;

    public ViewTagHelper() {
        // Only the first instance built this way creates Holder.shared; later instances reuse it.
        if (Holder.shared == null) {
            Holder.shared = new Holder(8);
        }
    }

    public void setTagCompat(View view, Object value) {
        if (Build.VERSION.SDK_INT >= this.offset) {
            setTagInternal(view, value);
            return;
        }
        Object tagValue;
        if (Build.VERSION.SDK_INT >= this.offset) {
            tagValue = getTagValue(view);
        } else {
            Object tag = view.getTag(this.tagKey);
            // A tag of any other type counts as no previous value (null).
            if (((Class) this.tagType).isInstance(tag)) {
                tagValue = tag;
            } else {
                tagValue = null;
            }
        }
        if (valuesEqual(tagValue, value)) {
            View.AccessibilityDelegate delegate = DhD.D(view);
            qx delegateCompat = delegate == null ? null : delegate instanceof qj ? ((qj) delegate).g : new qx(delegate);
            if (delegateCompat == null) {
                delegateCompat = new qx();
            }
            DhD.u(view, delegateCompat);
            view.setTag(this.tagKey, value);
            DhD.B(view, this.limit);
        }
    }

    public abstract void setTagInternal(View view, Object value);

    /**
     * Reads a 16-bit value at offset + i from the ByteBuffer held in tagType; any index at or past
     * limit gives 0.
     */
    public int getShortAt(int i) {
        if (i < this.limit) {
            return ((ByteBuffer) this.tagType).getShort(this.offset + i);
        }
        return 0;
    }

    public abstract Object getTagValue(View view);

    public abstract boolean valuesEqual(Object oldValue, Object newValue);

    /**
     * Leaves Holder.shared untouched and every field at its default.
     */
    public ViewTagHelper(int i) {
    }
}
