package app.media;

import android.os.Parcel;

/** An animated emoji overlay (type 2 in saved data); value is the emoji's number. */
public final class ColorItem extends ParamBase {
    public static final ParcelableCreator2 CREATOR = new ParcelableCreator2();

    public ColorItem(MediaSource value, float baseline) {
        super(value, baseline);
    }

    public ColorItem(DataBundle data) {
        super(data);
    }

    public ColorItem(Parcel parcel) {
        super(parcel);
    }

    /** Emojis get the larger default size. */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /** The raw resource with the emoji's animation. */
    public final int rawResource() {
        return MiscUtils.emojiRawResources[this.value.getIntValue()];
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public Overlay copy() {
        return new ColorItem(toDataMap());
    }
}
