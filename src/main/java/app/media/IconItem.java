/*
 * Holds an icon overlay's settings: which icon, its ColorPair tint, its weight and its default
 * opacity. It converts them to and from a DataBundle (keys 97 to 100) and a Parcel. Both
 * constructors first let Overlay read the shared fields, then read these four in the same order
 * toBundle and writeToParcel write them. copy builds a fresh IconItem from toBundle, so the copy
 * gets its own ColorPair.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The brand icon overlay (type 4 in saved data): which icon, its tint, its size weight and its
 * default opacity.
 */
public final class IconItem extends Overlay {
    public int iconId;
    public ColorPair color;
    public float weight;
    public float defaultAlpha;

    public IconItem() {
        // Defaults: icon 0, ColorPair(-1, 0), weight and opacity 1. A new view id from
        // View.generateViewId goes to Overlay.
        super(View.generateViewId());
        this.iconId = 0;
        this.color = new ColorPair(-1, 0);
        this.weight = 1.0f;
        this.defaultAlpha = 1.0f;
    }

    public IconItem(DataBundle data) {
        super(data);
        this.iconId = data.get(KeyNames.key(97)).asInt();
        this.color = new ColorPair(data.getBundle(KeyNames.key(98)));
        this.weight = data.get(KeyNames.key(99)).asFloat();
        this.defaultAlpha = data.get(KeyNames.key(100)).asFloat();
    }

    public IconItem(Parcel parcel) {
        super(parcel);
        this.iconId = parcel.readInt();
        // The two ints come in the order writeToParcel writes them, kind first and then colour;
        // changing the order on either side would swap them.
        this.color = new ColorPair(parcel.readInt(), parcel.readInt());
        this.weight = parcel.readFloat();
        this.defaultAlpha = parcel.readFloat();
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public Overlay copy() {
        return new IconItem(toBundle());
    }

    @Override
    public DataBundle toBundle() {
        DataBundle bundle = super.toBundle();
        bundle.put(KeyNames.key(97), this.iconId);
        // The colour goes in as a nested bundle, put straight into entries; the bundle constructor
        // reads it back with getBundle.
        bundle.entries.put(KeyNames.key(98), this.color.toBundle());
        bundle.put(KeyNames.key(99), this.weight);
        bundle.put(KeyNames.key(100), this.defaultAlpha);
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Overlay's fields come first in the parcel because the parcel constructor calls
        // super(parcel) before reading the icon fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.iconId);
        dest.writeInt(this.color.kind);
        dest.writeInt(this.color.color);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.defaultAlpha);
    }

    public static final Parcelable.Creator<IconItem> CREATOR = new Parcelable.Creator<IconItem>() {
        @Override
        public IconItem createFromParcel(Parcel parcel) {
            return new IconItem(parcel);
        }

        @Override
        public IconItem[] newArray(int size) {
            return new IconItem[size];
        }
    };
}
