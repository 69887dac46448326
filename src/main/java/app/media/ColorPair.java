/*
 * Stores a paint choice as a kind byte plus an int and carries it through a Parcel or a
 * DataBundle, in both cases as the kind first and the color second. equals and hashCode use both
 * fields, so two choices match only when kind and value both agree.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paint choice: kind 0 a plain color (color is the ARGB value), 1 a gradient (color is its
 * index for getGradientColors), 2 an effect background (color is the effect number); -1 none.
 */
public final class ColorPair implements Parcelable {
    public static final Parcelable.Creator<ColorPair> CREATOR = new Parcelable.Creator<ColorPair>() {
        @Override
        public ColorPair createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, a byte then an int; changing one side
            // without the other corrupts restored choices.
            return new ColorPair(in.readByte(), in.readInt());
        }

        @Override
        public ColorPair[] newArray(int size) {
            return new ColorPair[size];
        }
    };

    public final byte kind;
    public int color;

    public ColorPair(int kind, int color) {
        // The int narrows to a byte, so -1 stays -1 while values above 127 wrap around.
        this.kind = (byte) kind;
        this.color = color;
    }

    public ColorPair(DataBundle data) {
        // Reads the same two keys toBundle writes, kind under key 0 and color under key 1.
        this(data.get(KeyNames.key(0)).asInt(), data.get(KeyNames.key(1)).asInt());
    }

    public final boolean isEnabled() {
        // Only -1 means no choice; any other kind counts as enabled.
        return this.kind != -1;
    }

    public final DataBundle toBundle() {
        DataBundle data = new DataBundle();
        data.put(KeyNames.key(0), this.kind);
        data.put(KeyNames.key(1), this.color);
        return data;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ColorPair)) {
            return false;
        }
        ColorPair pair = (ColorPair) other;
        return this.kind == pair.kind && this.color == pair.color;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.kind);
        dest.writeInt(this.color);
    }

    @Override
    public final int hashCode() {
        // For example, kind 1 with color 3 hashes to 34, and kind -1 subtracts 31 from the color.
        return this.kind * 31 + this.color;
    }
}
