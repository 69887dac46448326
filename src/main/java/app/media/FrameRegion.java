package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region of a clip (start..end as fractions of the clip) with an effect: id is the effect (0
 * none), values its key fractions or parameters.
 */
public final class FrameRegion implements Parcelable {
    public int id;
    public float start;
    public float end;
    public float[] values = new float[0];

    public FrameRegion() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeFloat(this.start);
        parcel.writeFloat(this.end);
        parcel.writeFloatArray(this.values);
    }

    public static final Parcelable.Creator<FrameRegion> CREATOR = new Parcelable.Creator<FrameRegion>() {
        @Override
        public FrameRegion createFromParcel(Parcel parcel) {
            FrameRegion region = new FrameRegion();
            region.id = parcel.readInt();
            region.start = parcel.readFloat();
            region.end = parcel.readFloat();
            region.values = parcel.createFloatArray();
            return region;
        }

        @Override
        public FrameRegion[] newArray(int size) {
            return new FrameRegion[size];
        }
    };
}
