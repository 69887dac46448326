package app.media;

import android.os.Parcel;

/** The size of a banner sent across the binder: field 2 its format, 3 its height, 6 its width in dp. */
public final class AdSizeParcel extends ParcelableBase {
    public final String format;
    public final int height;
    public final int width;

    public AdSizeParcel(String format, int height, int width) {
        this.format = format;
        this.height = height;
        this.width = width;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = MiscUtils.writeHeader(parcel, 20293);
        MiscUtils.writeString(parcel, 2, this.format);
        MiscUtils.writeIntWithFlag(parcel, 3, 4);
        parcel.writeInt(this.height);
        MiscUtils.writeIntWithFlag(parcel, 6, 4);
        parcel.writeInt(this.width);
        MiscUtils.finishHeader(parcel, header);
    }
}
