package app.media;

import android.os.Parcelable;

/** A parcelable written as numbered fields inside an object header. */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
