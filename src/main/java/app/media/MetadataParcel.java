package app.media;

import android.os.Bundle;
import android.os.Parcel;

/** The metadata of a loaded ad sent across the binder, as field 1. */
public final class MetadataParcel extends ParcelableBase {
    public final Bundle metadata;

    public MetadataParcel(Bundle metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = MiscUtils.writeHeader(parcel, 20293);
        MiscUtils.writeBundle(parcel, 1, this.metadata);
        MiscUtils.finishHeader(parcel, header);
    }
}
