/*
 * A Parcelable record of one picked media item. Each shorter constructor passes into the
 * seven-argument one with defaults: a trim of 0 to 1 (the whole item), no name or mime, and an
 * index of -1 when the item did not come from a grid position. Only uri can change after
 * construction.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chosen media item: its uri, the part to use (trimStart..trimEnd as fractions of its length),
 * its display name and mime type, and fast for a copy made by the app.
 */
public final class FrameSpec implements Parcelable {
    public Uri uri;
    public final float trimStart;
    public final float trimEnd;
    public final boolean fast;
    public final String name;
    public final String mime;
    public final int index;

    public FrameSpec(Uri uri, float trimStart, float trimEnd, boolean fast) {
        this(uri, trimStart, trimEnd, fast, null, null, -1);
    }

    public FrameSpec(Uri uri, boolean fast) {
        this(uri, 0.0f, 1.0f, fast, null, null, -1);
    }

    /** The item at index of the chooser's grid. */
    public FrameSpec(Uri uri, int index) {
        this(uri, 0.0f, 1.0f, false, null, null, index);
    }

    public FrameSpec(Uri uri, String name, String mime, boolean fast) {
        this(uri, 0.0f, 1.0f, fast, name, mime, -1);
    }

    public FrameSpec(Uri uri, float trimStart, float trimEnd, boolean fast, String name, String mime, int index) {
        this.uri = uri;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
        this.fast = fast;
        this.name = name;
        this.mime = mime;
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in the order createFromParcel reads them; changing one side without
        // the other misreads every field that follows.
        parcel.writeParcelable(this.uri, flags);
        parcel.writeFloat(this.trimStart);
        parcel.writeFloat(this.trimEnd);
        parcel.writeInt(this.fast ? 1 : 0);
        parcel.writeString(this.name);
        parcel.writeString(this.mime);
        parcel.writeInt(this.index);
    }

    public static final Parcelable.Creator<FrameSpec> CREATOR = new Parcelable.Creator<FrameSpec>() {
        @Override
        public FrameSpec createFromParcel(Parcel parcel) {
            Uri uri = (Uri) ActivityWaitKt.readParcelableCompat(parcel, Uri.class.getClassLoader(), Uri.class);
            // Java evaluates arguments from left to right, so these reads follow the written
            // order: trimStart, trimEnd, fast as 1 or 0, name, mime, then index.
            return new FrameSpec(uri, parcel.readFloat(), parcel.readFloat(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public FrameSpec[] newArray(int size) {
            return new FrameSpec[size];
        }
    };
}
