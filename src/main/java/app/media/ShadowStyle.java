/*
 * Holds one overlay's styling values (colors, shadow offsets and radii, spacing, font, scale,
 * bounds and several floats) as an Overlay subclass that reports type 0. Five value constructors
 * set all nineteen declared fields, each from arguments or its own fixed defaults. Two more
 * constructors rebuild an instance from a DataBundle or a Parcel produced by toBundle or
 * writeToParcel. The bundle form stores each field under Preconditions2.key(n) for a fixed n, plus
 * the literal key "AA" for the bounds, after whatever the superclass stores. The parcel form works
 * only because writing and reading use the same field order, and copy reuses the bundle form.
 */
package app.media;

import android.graphics.RectF;
import android.os.Parcel;

public final class ShadowStyle extends Overlay {

    public ColorPair color;
    public float radius;
    public float dx;
    public float dy;
    public short alignment;
    public float blurRadius;
    public int shadowColor;
    public int strokeColor;
    public float spacing;
    public float offset;
    public float padding;
    public String fontName;
    public ColorPair fillColor;
    public RectF bounds;

    public byte style2;
    public byte flags;

    public int fontWeight;

    public float scale;

    public float alpha2;

    /**
     * Takes most values from the caller and fixes the rest: alpha2 0.27, spacing 0.05, scale and
     * offset 1, padding and flags 0, no font name and empty bounds. It passes -1 to Overlay and
     * then sets the inherited opacity to 1.
     */
    public ShadowStyle(ColorPair color, float radius, float dx, float dy, short alignment, float blurRadius, int shadowColor, byte style2, int strokeColor, ColorPair fillColor) {
        super(-1);
        this.color = color;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.alpha2 = 0.27f;
        this.alignment = alignment;
        this.blurRadius = blurRadius;
        this.shadowColor = shadowColor;
        this.opacity = 1.0f;
        this.style2 = style2;
        this.fillColor = fillColor;
        this.spacing = 0.05f;
        this.fontName = null;
        this.fontWeight = 0;

        this.strokeColor = strokeColor;
        this.scale = 1.0f;
        this.flags = 0;
        this.offset = 1.0f;
        this.bounds = new RectF();
        this.padding = 0.0f;
    }

    /**
     * The first argument goes only to the Overlay constructor, while the fontWeight field still
     * starts at 0 and rotation is stored in alignment. Unlike the other value constructors, this
     * one leaves opacity as Overlay set it.
     */
    public ShadowStyle(int fontWeight, short rotation) {
        super(fontWeight);
        this.alignment = rotation;
        this.color = new ColorPair(0, -1);
        this.radius = 0.0f;
        this.dx = 5.0f;
        this.dy = 5.0f;
        this.alpha2 = 0.27f;
        this.blurRadius = 0.0f;
        this.shadowColor = 0;
        this.style2 = 0;
        this.fillColor = new ColorPair(0, -1);
        this.spacing = 0.05f;
        this.fontName = null;
        this.fontWeight = 0;

        this.strokeColor = -16777216;
        this.scale = 1.0f;
        this.flags = 0;
        this.offset = 1.0f;
        this.bounds = new RectF();
        this.padding = 0.0f;
    }

    /**
     * Its defaults differ from the others: radius is 0.02, dx is -3.5 against dy 3.5, alpha2 is
     * 1.0 instead of 0.27, and shadowColor is taken from the fixed value below rather than 0.
     */
    public ShadowStyle(ColorPair style, short alignment, int strokeColor) {
        super(-1);
        this.color = style;
        this.radius = 0.02f;
        this.dx = -3.5f;
        this.dy = 3.5f;
        this.alpha2 = 1.0f;
        this.strokeColor = strokeColor;
        this.alignment = alignment;
        this.blurRadius = 0.0f;
        this.shadowColor = -16777216;
        this.opacity = 1.0f;
        this.style2 = 0;
        this.fillColor = new ColorPair(0, -1);
        this.spacing = 0.05f;
        this.fontName = null;
        this.fontWeight = 0;

        this.scale = 1.0f;
        this.flags = 0;
        this.offset = 1.0f;
        this.bounds = new RectF();
        this.padding = 0.0f;
    }

    /**
     * Fixes style2 at 2 and shadowColor at -1. The bounds argument is stored as the same RectF
     * object, so later changes to the caller's rectangle show up here.
     */
    public ShadowStyle(ColorPair startColor, short alignment, ColorPair fillColor, float scale, RectF bounds) {
        super(-1);
        this.color = startColor;
        this.radius = 0.0f;
        this.dx = 5.0f;
        this.dy = 5.0f;
        this.alpha2 = 0.27f;
        this.alignment = alignment;
        this.blurRadius = 0.0f;
        this.shadowColor = -1;
        this.opacity = 1.0f;
        this.style2 = 2;
        this.fillColor = fillColor;
        this.spacing = 0.05f;
        this.fontName = null;
        this.fontWeight = 0;

        this.strokeColor = -16777216;
        this.scale = scale;
        this.flags = 0;
        this.offset = 1.0f;
        this.bounds = bounds;
        this.padding = 0.0f;
    }



    public ShadowStyle(ColorPair style, short alignment, ColorPair fillColor) {
        // Delegates with scale 0.6 and a new empty RectF, so no bounds object is shared with the
        // caller.
        this(style, alignment, fillColor, 0.6f, new RectF());
    }

    /**
     * Keys 60 to 70 are read without a presence check, and toBundle always writes them. Keys 84 to
     * 88, 95, 96 and "AA" are checked first and fall back to the same defaults the constructors
     * use.
     */
    public ShadowStyle(DataBundle data) {
        super(data);
        this.color = new ColorPair(data.getBundle(Preconditions2.key(60)));
        this.radius = FloatReader.read(61, data);
        this.dx = FloatReader.read(62, data);
        this.dy = FloatReader.read(63, data);
        this.alignment = data.get(Preconditions2.key(64)).asShort();
        this.blurRadius = FloatReader.read(65, data);
        this.shadowColor = data.get(Preconditions2.key(66)).asInt();
        this.style2 = data.get(Preconditions2.key(67)).asByte();
        this.fillColor = new ColorPair(data.getBundle(Preconditions2.key(68)));
        this.spacing = FloatReader.read(69, data);
        this.fontName = data.get(Preconditions2.key(70)).asString();
        this.fontWeight = data.entries.containsKey(Preconditions2.key(84)) ? data.get(Preconditions2.key(84)).asInt() : 0;
        this.strokeColor = data.entries.containsKey(Preconditions2.key(85)) ? data.get(Preconditions2.key(85)).asInt() : -16777216;
        this.scale = data.entries.containsKey(Preconditions2.key(86)) ? FloatReader.read(86, data) : 1.0f;
        // Key 88 is read only when key 87 exists, so flags and offset load or default together. A
        // bundle without 87 gets 0 and 1.
        if (data.entries.containsKey(Preconditions2.key(87))) {
            this.flags = data.get(Preconditions2.key(87)).asByte();
            this.offset = FloatReader.read(88, data);
        } else {
            this.flags = 0;
            this.offset = 1.0f;
        }
        RectF bounds;
        // The four list floats are taken as left, top, right and bottom, the order in which
        // toBundle adds them.
        if (data.entries.containsKey("AA")) {
            BundleList endContainer = data.get("AA").asList();
            bounds = new RectF(endContainer.get(0).asFloat(), endContainer.get(1).asFloat(), endContainer.get(2).asFloat(), endContainer.get(3).asFloat());
        } else {
            bounds = new RectF();
        }
        this.bounds = bounds;
        this.padding = data.entries.containsKey(Preconditions2.key(95)) ? FloatReader.read(95, data) : 0.0f;
        this.alpha2 = data.entries.containsKey(Preconditions2.key(96)) ? FloatReader.read(96, data) : 0.27f;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Overlay copy() {
        // Copies by writing a bundle and reading it back, so the copy gets new ColorPair and RectF
        // objects instead of sharing this instance's.
        return new ShadowStyle(toBundle());
    }

    @Override
    public DataBundle toBundle() {
        // Starts from the superclass bundle so Overlay's own fields travel with these. Every field
        // is written, including the keys the bundle constructor treats as optional, and both color
        // pairs go in as nested bundles.
        DataBundle result = super.toBundle();
        result.entries.put(Preconditions2.key(60), this.color.toBundle());
        result.put(Preconditions2.key(61), this.radius);
        result.put(Preconditions2.key(62), this.dx);
        result.put(Preconditions2.key(63), this.dy);
        result.put(Preconditions2.key(96), this.alpha2);
        result.put(Preconditions2.key(64), this.alignment);
        result.put(Preconditions2.key(65), this.blurRadius);
        result.put(Preconditions2.key(66), this.shadowColor);
        result.put(Preconditions2.key(67), this.style2);
        result.entries.put(Preconditions2.key(68), this.fillColor.toBundle());
        result.put(Preconditions2.key(69), this.spacing);
        result.putString(Preconditions2.key(70), this.fontName);
        result.put(Preconditions2.key(84), this.fontWeight);
        result.put(Preconditions2.key(85), this.strokeColor);
        result.put(Preconditions2.key(86), this.scale);
        result.put(Preconditions2.key(87), this.flags);
        result.put(Preconditions2.key(88), this.offset);
        result.put(Preconditions2.key(95), this.padding);
        // The bounds are saved as a four-entry list under "AA", in the order left, top, right,
        // bottom.
        BundleList endContainer = new BundleList(0);
        endContainer.add(this.bounds.left);
        endContainer.add(this.bounds.top);
        endContainer.add(this.bounds.right);
        endContainer.add(this.bounds.bottom);
        result.entries.put("AA", endContainer);
        return result;
    }

    @Override
    public String toString() {
        return this.color + " " + this.radius + " " + this.dx + " " + this.dy + " " + ((int) this.alignment) + " \n " + this.blurRadius + " " + this.shadowColor + " " + this.opacity + " " + ((int) this.style2) + " " + this.strokeColor + " " + this.fillColor;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field by field. Note that alpha2
        // follows dy rather than its declaration position, and alignment is widened to an int.
        super.writeToParcel(dest, flags);

        dest.writeParcelable(color, flags);

        dest.writeFloat(radius);
        dest.writeFloat(dx);
        dest.writeFloat(dy);

        dest.writeFloat(alpha2);

        dest.writeInt(alignment);
        dest.writeFloat(blurRadius);
        dest.writeInt(shadowColor);
        dest.writeByte(style2);
        dest.writeParcelable(fillColor, flags);

        dest.writeFloat(spacing);

        dest.writeString(fontName);
        dest.writeInt(fontWeight);
        dest.writeInt(strokeColor);
        dest.writeFloat(scale);
        dest.writeByte(this.flags);
        dest.writeFloat(offset);

        dest.writeFloat(bounds.left);
        dest.writeFloat(bounds.top);
        dest.writeFloat(bounds.right);
        dest.writeFloat(bounds.bottom);

        dest.writeFloat(padding);
    }
    /**
     * Reads the superclass state first and then the fields in exactly the order writeToParcel
     * wrote them, narrowing alignment back to a short. A single read out of order would shift
     * every later value.
     */
    public ShadowStyle(Parcel in) {
        super(in);
        color = (ColorPair) ParcelReader.readParcelable(in, ColorPair.class.getClassLoader(), ColorPair.class);
        radius = in.readFloat();
        dx = in.readFloat();
        dy = in.readFloat();
        alpha2 = in.readFloat();
        alignment = (short) in.readInt();
        blurRadius = in.readFloat();
        shadowColor = in.readInt();
        style2 = in.readByte();
        fillColor = (ColorPair) ParcelReader.readParcelable(in, ColorPair.class.getClassLoader(), ColorPair.class);
        spacing = in.readFloat();
        fontName = in.readString();
        fontWeight = in.readInt();
        strokeColor = in.readInt();
        scale = in.readFloat();
        flags = in.readByte();
        offset = in.readFloat();
        // Java evaluates the four readFloat calls left to right, so they fill left, top, right and
        // bottom in the order they were written.
        bounds = new RectF(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
        padding = in.readFloat();
    }
    /**
     * The Android Parcelable mechanism looks up this static field by the name CREATOR.
     */
    public static final ShadowStyleCreator CREATOR = new ShadowStyleCreator();
}
