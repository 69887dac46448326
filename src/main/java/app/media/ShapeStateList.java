/*
 * Maps view state sets to RectScorer corner sizes. Entries come from ofDefault, addState, or
 * inflate, which reads the item children of the current XML element and adds each one with its
 * cornerSize. match returns the value of the first entry whose state set fits the given state. If
 * none fits, it falls back to the first entry that matches the empty wildcard state, and then to
 * defaultValue. Entries are kept in the order added, and the first match wins.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.talribex.videoeditor.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ShapeStateList {
    public int size;
    public RectScorer defaultValue;
    /**
     * Starts with 10 slots; size counts how many are in use.
     */
    public int[][] stateSets = new int[10][];
    public RectScorer[] values = new RectScorer[10];

    public static ShapeStateList ofDefault(RectScorer rectScorer) {
        ShapeStateList shapeStateList = new ShapeStateList();
        // WILD_CARD is an empty state set, so this sole entry matches any state and also becomes
        // defaultValue.
        shapeStateList.addState(StateSet.WILD_CARD, rectScorer);
        return shapeStateList;
    }

    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray typedArray;
        // Only direct children of the element at the parser's starting position are read as items.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            if (depth2 < depth && next == 3) {
                return;
            }
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] attrs = R.styleable.ShapeAppearance;
                if (theme == null) {
                    typedArray = resources.obtainAttributes(attributeSet, attrs);
                } else {
                    typedArray = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                }
                // A missing cornerSize falls back to a fixed size of 0.
                RectScorer cornerSize = ShapeModel.getCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSize, new FixedCornerSize(0.0f));
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int i = 0;
                // Every other attribute becomes a state id, negated when its boolean value is
                // false; trimming then drops the trailing slot left by skipping cornerSize.
                for (int i2 = 0; i2 < attributeCount; i2++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i2);
                    if (attributeNameResource != R.attr.cornerSize) {
                        int i3 = i + 1;
                        // States set to false are stored negated
                        if (!attributeSet.getAttributeBooleanValue(i2, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[i] = attributeNameResource;
                        i = i3;
                    }
                }
                addState(StateSet.trimStateSet(states, i), cornerSize);
            }
        }
    }

    public final RectScorer match(int[] state) {
        int i = -1;
        // First pass: the earliest entry whose state set matches the given state wins.
        for (int i2 = 0; i2 < this.size; i2++) {
            if (StateSet.stateSetMatches(this.stateSets[i2], state)) {
                i = i2;
                break;
            }
        }
        // Second pass, run only when nothing matched: the first entry that matches an empty state.
        if (i < 0) {
            int[] wildCard = StateSet.WILD_CARD;
            for (int i3 = 0; i3 < this.size; i3++) {
                if (StateSet.stateSetMatches(this.stateSets[i3], wildCard)) {
                    i = i3;
                    break;
                }
            }
        }
        if (i >= 0) {
            return this.values[i];
        }
        // Reached when neither pass found an entry; with no entries at all this returns null.
        return this.defaultValue;
    }

    public final void addState(int[] stateSet, RectScorer rectScorer) {
        int i = this.size;
        // The first entry, or any entry with an empty state set, replaces defaultValue, so the
        // latest such entry wins.
        if (i == 0 || stateSet.length == 0) {
            this.defaultValue = rectScorer;
        }
        // When full, the arrays grow by 10: from 10 to 20 slots when the eleventh entry is added.
        if (i >= this.stateSets.length) {
            int i2 = i + 10;
            int[][] newStateSets = new int[i2][];
            System.arraycopy(this.stateSets, 0, newStateSets, 0, i);
            this.stateSets = newStateSets;
            RectScorer[] newValues = new RectScorer[i2];
            System.arraycopy(this.values, 0, newValues, 0, i);
            this.values = newValues;
        }
        int[][] sets = this.stateSets;
        int i3 = this.size;
        sets[i3] = stateSet;
        this.values[i3] = rectScorer;
        this.size = i3 + 1;
    }
}
