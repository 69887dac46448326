package app.media;

import android.os.Parcel;

/** The native ad options of a request sent across the binder: field 1 the version, 2 whether image URLs are returned instead of images. */
public final class AdExtras extends ParcelableBase {
    public final int version;
    public final boolean returnUrlsForImageAssets;

    public AdExtras(int version, boolean returnUrlsForImageAssets) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = MiscUtils.writeHeader(parcel, 20293);
        MiscUtils.writeIntWithFlag(parcel, 1, 4);
        parcel.writeInt(this.version);
        MiscUtils.writeIntWithFlag(parcel, 2, 4);
        parcel.writeInt(this.returnUrlsForImageAssets ? 1 : 0);
        MiscUtils.finishHeader(parcel, header);
    }
}
