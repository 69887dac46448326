package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/** A shape overlay (type 3 in saved data); value is the shape's number, colorPair its tint. */
public final class AudioItem extends ParamBase {

    public AudioItem(MediaSource value, float baseline) {
        super(value, baseline);
    }

    public AudioItem(DataBundle data) {
        super(data);
    }

    public AudioItem(Parcel parcel) {
        super(parcel);
    }

    /** Shapes get the smaller default size. */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Overlay copy() {
        return new AudioItem(toDataMap());
    }

    public static final Parcelable.Creator<AudioItem> CREATOR = new Parcelable.Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel parcel) {
            return new AudioItem(parcel);
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };
}
