package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ShadowStyle instances from a Parcel; as a UnitConverter it also scales the style's
 * sizes (given for 30 dp text) to a text size.
 */
public final class ShadowStyleCreator extends UnitConverter implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ShadowStyle(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShadowStyle[size];
    }
}
