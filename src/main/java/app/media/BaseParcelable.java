package app.media;

import android.os.Parcel;

/**
 * An overlay that carries a media value. Its bundle is the one toDataMap builds, so the fields a
 * subclass adds there are saved with the overlay.
 */
public abstract class BaseParcelable extends Overlay {
    public ColorPair colorPair;

    public BaseParcelable() {
        super(-1);
    }

    public BaseParcelable(Parcel parcel) {
        super(parcel);
    }

    public BaseParcelable(DataBundle data) {
        super(data);
    }

    public DataBundle toDataMap() {
        return super.toBundle();
    }

    @Override
    public final DataBundle toBundle() {
        return toDataMap();
    }
}
