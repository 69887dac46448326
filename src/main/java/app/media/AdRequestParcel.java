/*
 * Parcelable ad request stored as an object header followed by numbered fields, each with its own
 * header and size. writeToParcel writes field 1 and field 3. CREATOR walks every field up to the
 * object's end and keeps the ones it knows.
 */
package app.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An ad request sent across the binder: field 1 the version, field 3 the request extras. */
public final class AdRequestParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel in) {
            int end = ParcelCreator3.objectEnd(in);
            int version = 0;
            Bundle extras = null;
            // The loop runs to the object end, so fields may come in any order.
            while (in.dataPosition() < end) {
                int header = in.readInt();
                int size = ParcelCreator3.fieldSize(in, header);
                int start = in.dataPosition();
                // The low 16 bits of a field header hold the field number, for example 3 for the
                // extras.
                if ((header & 0xFFFF) == 1) {
                    version = in.readInt();
                } else if ((header & 0xFFFF) == 3) {
                    extras = in.readBundle(AdRequestParcel.class.getClassLoader());
                }
                // Jumping to start plus size skips unknown fields and any bytes a reader left
                // unread.
                in.setDataPosition(start + size);
            }
            // A field that is absent keeps its default: version 0, extras null.
            return new AdRequestParcel(version, extras);
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };

    public final int version;
    public final Bundle extras;

    public AdRequestParcel(int version, Bundle extras) {
        this.version = version;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from writeHeader is passed to finishHeader once all fields are written.
        int header = MiscUtils.writeHeader(parcel, 20293);
        MiscUtils.writeIntWithFlag(parcel, 1, 4);
        parcel.writeInt(this.version);
        MiscUtils.writeBundle(parcel, 3, this.extras);
        MiscUtils.finishHeader(parcel, header);
    }
}
