package app.media;

import android.os.Parcel;

/**
 * An overlay that carries a media value. Its bundle is the one toDataMap builds, so the fields a
 * subclass adds there are saved with the overlay.
 */
public abstract class BaseParcelable extends Overlay {
    /** The tint: none (kind -1) until one is picked; its colour, white, still tints the added-stickers list's icon. */
    public ColorPair colorPair = new ColorPair(-1, -1);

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
