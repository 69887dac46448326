/*
 * An immutable value. All sixteen fields are final and set once by the constructor, in parameter
 * order. The KEY_ names are computed from KeyNames.forIndex when the class loads and are used as
 * Bundle keys.
 */
package app.media;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * One caption: its text or bitmap and where and how it is placed. Unset sizes are
 * -3.4028235E38, unset types Integer.MIN_VALUE. The KEY_ names are its fields' keys in a Bundle.
 */
public final class Cue {
    /**
     * The indexes run from 0 to 19, but no key here uses index 3, so a key's index does not always
     * match its position in this list.
     */
    public static final String KEY_TEXT = KeyNames.forIndex(0);
    public static final String KEY_TEXT_ALIGNMENT = KeyNames.forIndex(1);
    public static final String KEY_MULTI_ROW_ALIGNMENT = KeyNames.forIndex(2);
    public static final String KEY_LINE = KeyNames.forIndex(4);
    public static final String KEY_LINE_TYPE = KeyNames.forIndex(5);
    public static final String KEY_LINE_ANCHOR = KeyNames.forIndex(6);
    public static final String KEY_POSITION = KeyNames.forIndex(7);
    public static final String KEY_POSITION_ANCHOR = KeyNames.forIndex(8);
    public static final String KEY_TEXT_SIZE_TYPE = KeyNames.forIndex(9);
    public static final String KEY_TEXT_SIZE = KeyNames.forIndex(10);
    public static final String KEY_WIDTH = KeyNames.forIndex(11);
    public static final String KEY_VERTICAL = KeyNames.forIndex(12);
    public static final String KEY_WINDOW_COLOR = KeyNames.forIndex(13);
    public static final String KEY_FLAG = KeyNames.forIndex(14);
    public static final String KEY_SIZE = KeyNames.forIndex(15);
    public static final String KEY_SHEAR = KeyNames.forIndex(16);
    public static final String KEY_SPANS = KeyNames.forIndex(17);
    public static final String KEY_BITMAP = KeyNames.forIndex(18);
    public static final String KEY_BACKGROUND_COLOR = KeyNames.forIndex(19);

    /**
     * The constructor stores the text and bitmap references as given. Changes made to them
     * elsewhere are visible through this cue.
     */
    public final CharSequence text;
    public final Layout.Alignment alignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    /**
     * Like every float field marked unset, this holds -3.4028235E38, which is -Float.MAX_VALUE, so
     * a plain comparison against that value detects it.
     */
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float width;
    public final float verticalPosition;
    public final int windowColor;
    public final int textSizeType;
    public final float textSize;
    public final int size;
    public final float shear;

    /**
     * Nothing is checked: nulls, unset markers and out-of-range values are kept exactly as given.
     * Readers must test for the markers themselves before using a field.
     */
    public Cue(CharSequence text, Layout.Alignment alignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, float width, float verticalPosition, int windowColor, int textSizeType, float textSize, int size, float shear) {
        this.text = text;
        this.alignment = alignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.width = width;
        this.verticalPosition = verticalPosition;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.shear = shear;
    }
}
