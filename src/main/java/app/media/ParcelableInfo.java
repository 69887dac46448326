/*
 * Parcelable value holding a version, kind, count and label. writeToParcel writes them as tagged
 * fields, and CREATOR is a ParcelCreator3.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelCreator3(12);
    public final int count;
    public final int kind;
    public final String label;
    public final int version;

    public ParcelableInfo(int version, int kind, int count, String label) {
        this.version = version;
        this.kind = kind;
        this.label = label;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written under their own ids: kind 1, label 2, count 3 and version 1000, each
        // int preceded by writeIntWithFlag. The offset from writeHeader is passed to finishHeader
        // to close the block.
        int writeHeader = MiscUtils.writeHeader(parcel, 20293);
        MiscUtils.writeIntWithFlag(parcel, 1, 4);
        parcel.writeInt(this.kind);
        MiscUtils.writeString(parcel, 2, this.label);
        MiscUtils.writeIntWithFlag(parcel, 3, 4);
        parcel.writeInt(this.count);
        MiscUtils.writeIntWithFlag(parcel, 1000, 4);
        parcel.writeInt(this.version);
        MiscUtils.finishHeader(parcel, writeHeader);
    }
}
