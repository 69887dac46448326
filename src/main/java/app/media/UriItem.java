package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image sticker overlay (type 1 in saved data): a built-in sticker (value is its code) or a
 * picture from a Uri or a path.
 */
public class UriItem extends ParamBase {

    public UriItem(MediaSource value, float baseline) {
        super(value, baseline);
    }

    public UriItem(DataBundle data) {
        super(data);
    }

    public UriItem(Parcel parcel) {
        super(parcel);
    }

    /** Pictures get the larger default size. */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Overlay copy() {
        return new UriItem(toDataMap());
    }

    /**
     * What the image loader loads: the drawable id of a built-in sticker, else the Uri or path.
     */
    public final Object getSource() {
        if (value.type == 1) {
            return Integer.valueOf(AdsUtils.lookupByCode(value.getIntValue()));
        }
        return value.value;
    }

    public final Object getModel() {
        return getSource();
    }

    public final Object getUri() {
        return getSource();
    }

    public static final Parcelable.Creator<UriItem> CREATOR = new Parcelable.Creator<UriItem>() {
        @Override
        public UriItem createFromParcel(Parcel parcel) {
            return new UriItem(parcel);
        }

        @Override
        public UriItem[] newArray(int size) {
            return new UriItem[size];
        }
    };
}
