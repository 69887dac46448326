/*
 * Holds the edit settings for one audio clip: source uri, trim and placement bounds, pitch,
 * volume, channel count, length in milliseconds and flag bits. All fields are public and mutable,
 * and writeToParcel flattens them into a Parcel so the state can travel inside an Intent or
 * Bundle. CREATOR is the factory Android uses to read such a Parcel back into an object.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class AudioEditState implements Parcelable {

    public Uri uri;
    public float trimStart;
    public float trimEnd;
    public float placeStart;
    public float placeEnd;
    public float pitch;
    public float volume;
    public int channels;
    public int lengthMs;
    public int flags;

    public static final ExtractParamsCreator CREATOR = new ExtractParamsCreator();

    @Override
    public final int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor, which is the only
        // thing this content mask reports.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The order is uri, trimStart, trimEnd, lengthMs, volume, flags, channels, pitch,
        // placeStart, placeEnd. Changing it requires the same change in ExtractParamsCreator.
        out.writeParcelable(this.uri, flags);
        out.writeFloat(this.trimStart);
        out.writeFloat(this.trimEnd);
        out.writeInt(this.lengthMs);
        out.writeFloat(this.volume);
        out.writeInt(this.flags);
        out.writeInt(this.channels);
        out.writeFloat(this.pitch);
        out.writeFloat(this.placeStart);
        out.writeFloat(this.placeEnd);
    }
}
