/*
 * Holds one overlay's placement, fade or scroll timing and transform values, and converts them to
 * and from a DataBundle keyed through keyOf and an Android Parcel. fractionAt derives an animation
 * progress from time using width, height, mode and the startPos/endPos span. Subclasses supply
 * getType and copy.
 */
package app.media;

import static app.media.Keys.keyOf;

import android.os.Parcel;
import android.os.Parcelable;

abstract public class Overlay implements Parcelable {

    public int type;
    public float offsetX, offsetY;
    public int width, height;
    public short mode;
    public short style;
    // Position in clip
    public float startPos;
    public float endPos;
    // Pivot X and Y
    public float pivotX, pivotY;
    // Rotation, opacity and horizontal scale
    public float rotation, opacity, scaleX;
    public boolean muted;
    public boolean reversed;

    public Overlay(int type) {
        this.type = type;
        offsetX = offsetY = 0;
        width = height = 1000;
        mode = 0;
        style = 0;
        startPos = 0;
        endPos = 1.0f;
        pivotX = pivotY = .5f;
        rotation = 0;
        opacity = 1;
        scaleX = 1;
    }

    /**
     * Key 76 picks the layout. With it, style, mode and height are read separately; without it,
     * key 49 holds a single int that DensityUtil splits into mode and style, and height becomes
     * 1000. scaleX falls back to 1 when key 93 is absent.
     */
    public Overlay(DataBundle data) {
        this.type = data.get(keyOf(45)).asInt();
        this.offsetX = FloatReader.read(46, data);
        this.offsetY = FloatReader.read(47, data);
        this.width = data.get(keyOf(48)).asInt();
        if (data.entries.containsKey(keyOf(76))) {
            this.style = data.get(keyOf(76)).asShort();
            this.mode = data.get(keyOf(49)).asShort();
            this.height = data.get(keyOf(77)).asInt();
        }
        else {
            // Resolve mode and style from the single older value
            CodePair pair = DensityUtil.resolveCodeMapping(data.get(keyOf(49)).asInt());
            this.mode = (short) pair.first;
            this.style = (short) pair.second;

            this.height = 1000;
        }
        this.startPos = FloatReader.read(3, data);
        this.endPos = FloatReader.read(4, data);
        this.pivotX = FloatReader.read(50, data);
        this.pivotY = FloatReader.read(51, data);
        this.rotation = FloatReader.read(16, data);
        this.opacity = FloatReader.read(52, data);
        if (data.entries.containsKey(keyOf(93))) this.scaleX = FloatReader.read(93, data);
        else this.scaleX = 1F;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; mode and style travel as ints
     * and are narrowed back to short. muted and reversed are not carried, so they stay false.
     */
    public Overlay(Parcel p) {
        type = p.readInt();
        offsetX = p.readFloat();
        offsetY = p.readFloat();
        width = p.readInt();
        height = p.readInt();
        mode = (short) p.readInt();
        style = (short) p.readInt();
        startPos = p.readFloat();
        endPos = p.readFloat();
        pivotX = p.readFloat();
        pivotY = p.readFloat();
        rotation = p.readFloat();
        opacity = p.readFloat();
        scaleX = p.readFloat();
    }

    public abstract int getType();

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Progress at the given time: fading in up to 0.5, 0.5 while fully shown, then fading out up to 1.
     * For modes 10..80 the position within the current scroll cycle.
     */
    public final float fractionAt(int time, int fadingTime) {
        float fraction;
        // Modes below 10, or 81 and above, take the fade branch, which uses width as the fade-in
        // length and height as the fade-out length, in the same units as time.
        if (mode < 10 || mode >= 81) {
            int fadeIn = (int) (width * 1.0f);
            int fadeOut = (int) (height * 1.0f);
            float s = startPos * fadingTime;
            float e = endPos * fadingTime;
            int visible = (int) ((endPos - startPos) * fadingTime);
            int overlap = fadeIn + fadeOut;
            // Fades that do not fit the visible span shrink in proportion. For example, fadeIn
            // 1000, fadeOut 1000 and visible 500 give p 0.5, so each becomes 250.
            if (overlap > visible) {
                float p = (float) fadeIn / overlap;
                fadeOut = (int) ((1.0f - p) * visible);
                fadeIn = (int) (p * visible);
            }

            // Fade-in maps to 0..0.5. With s 0 and fadeIn 250, time 125 gives 125 / 500 = 0.25.
            if (time < fadeIn + s) {
                return (time - s) / (fadeIn * 2);
            }

            // Fade-out maps to 0.5..1. With e 500 and fadeOut 250, time 375 gives 1 - 125 / 500 =
            // 0.75.
            if (time > e - fadeOut) {
                return 1.0f - (e - time) / (fadeOut * 2);
            }

            fraction = 0.5f;
        }
        else {
            // In the scroll branch width is the cycle length, so width 2000 and startPos 0 at time
            // 3000 give (3000 % 2000) / 2000 = 0.5.
            float scroll = (int) (width * 1.0f);
            float offset = (time - (startPos * fadingTime));
            fraction = (offset % scroll) / scroll;
        }
        return fraction;
    }

    /**
     * Values above 1 are capped; lower ones pass unchanged.
     */
    public final void setEndPos(float newEndPos) {
        endPos = Math.min(1.0f, newEndPos);
    }

    abstract public Overlay copy();

    /**
     * Always writes the separate keys 76 and 77, so the DataBundle constructor reads the result
     * back through its first branch. Key 59, muted and reversed are not written here.
     */
    public DataBundle toBundle() {
        DataBundle bundle = new DataBundle();
        bundle.put(keyOf(45), type);
        bundle.put(keyOf(46), offsetX);
        bundle.put(keyOf(47), offsetY);
        bundle.put(keyOf(48), width);
        bundle.put(keyOf(77), height);
        bundle.put(keyOf(49), mode);
        bundle.put(keyOf(76), style);
        bundle.put(keyOf(3), startPos);
        bundle.put(keyOf(4), endPos);
        bundle.put(keyOf(50), pivotX);
        bundle.put(keyOf(51), pivotY);
        bundle.put(keyOf(16), rotation);
        bundle.put(keyOf(52), opacity);
        bundle.put(keyOf(93), scaleX);
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format, and the Parcel constructor mirrors it field by field,
        // so a change on one side shifts every later field.
        dest.writeInt(type);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(mode);
        dest.writeInt(style);
        dest.writeFloat(startPos);
        dest.writeFloat(endPos);
        dest.writeFloat(pivotX);
        dest.writeFloat(pivotY);
        dest.writeFloat(rotation);
        dest.writeFloat(opacity);
        dest.writeFloat(scaleX);
    }

}
