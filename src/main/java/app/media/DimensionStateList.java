/*
 * Parses the item children of a state-list XML element into parallel arrays of state sets and
 * StateDrawable values. Each value carries the item's widthChange dimension or fraction as its
 * payload. inflate reads forward from the parser's current element and stops at that element's end
 * tag or at the end of the document. Items are appended in document order, and the first item, or
 * any item with no states, also becomes defaultValue.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import com.talribex.videoeditor.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class DimensionStateList {
    public StateDrawable defaultValue;
    public int[][] stateSets = new int[0][];
    /**
     * Number of used slots in stateSets and values; the arrays may be longer than this.
     */
    public int size;
    public StateDrawable[] values = new StateDrawable[0];

    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray typedArray;
        // Only direct children are read as items, one level below the element the parser sits on
        // when inflate is called.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            // An end tag above child depth means the enclosing element has closed.
            if (depth2 < depth && next == 3) {
                return;
            }
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] attrs = new int[] {R.attr.widthChange};
                // Without a theme, attributes are read directly from resources; with a theme,
                // theme attributes are resolved first.
                if (theme == null) {
                    typedArray = resources.obtainAttributes(attributeSet, attrs);
                } else {
                    typedArray = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                }
                // An item without widthChange, or with a value that is neither a dimension nor a
                // fraction, keeps a null payload.
                TypedValue peekValue = typedArray.peekValue(0);
                IndexedValue indexedValue = null;
                if (peekValue != null) {
                    int i = peekValue.type;
                    // 5 = TYPE_DIMENSION, 6 = TYPE_FRACTION
                    if (i == 5) {
                        // A dimension becomes a pixel size for the current display metrics and is
                        // tagged 2.
                        indexedValue = new IndexedValue(2, TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
                    } else if (i == 6) {
                        // A fraction is read with base and parent base 1, so 50% yields 0.5f,
                        // tagged 1.
                        indexedValue = new IndexedValue(1, peekValue.getFraction(1.0f, 1.0f));
                    }
                }
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int i2 = 0;
                // Every attribute except widthChange counts as a state. For example,
                // state_pressed="true" and state_enabled="false" yield the pressed id and the
                // negated enabled id.
                for (int i3 = 0; i3 < attributeCount; i3++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i3);
                    if (attributeNameResource != R.attr.widthChange) {
                        int i4 = i2 + 1;
                        // States set to false are stored negated
                        if (!attributeSet.getAttributeBooleanValue(i3, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[i2] = attributeNameResource;
                        i2 = i4;
                    }
                }
                int[] trimStateSet = StateSet.trimStateSet(states, i2);
                StateDrawable stateDrawable = new StateDrawable(21, false);
                stateDrawable.payload = indexedValue;
                int i5 = this.size;
                if (i5 == 0 || trimStateSet.length == 0) {
                    this.defaultValue = stateDrawable;
                }
                // When full, the arrays grow by 10 and only the first size entries are copied:
                // from 0 to 10 slots on the first item, then from 10 to 20 on the eleventh.
                if (i5 >= this.stateSets.length) {
                    int i6 = i5 + 10;
                    int[][] newStateSets = new int[i6][];
                    System.arraycopy(this.stateSets, 0, newStateSets, 0, i5);
                    this.stateSets = newStateSets;
                    StateDrawable[] newValues = new StateDrawable[i6];
                    System.arraycopy(this.values, 0, newValues, 0, i5);
                    this.values = newValues;
                }
                int[][] sets = this.stateSets;
                int i7 = this.size;
                sets[i7] = trimStateSet;
                this.values[i7] = stateDrawable;
                this.size = i7 + 1;
            }
        }
    }
}
