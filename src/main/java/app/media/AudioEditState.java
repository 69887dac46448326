package app.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR must read fields in exactly the order that writeToParcel writes them.
 */
public final class AudioEditState implements Parcelable {

    public Uri uri;
    public float endTime;
    public float startTime;
    public float speed;
    public float volume;
    public float fadeOut;
    public float fadeIn;
    public int channels;
    public int sampleRate;
    public int flags;

    public static final ExtractParamsCreator CREATOR = new ExtractParamsCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The order is uri, endTime, startTime, sampleRate, fadeIn, flags, channels, fadeOut,
        // speed, volume. Changing it requires the same change in ExtractParamsCreator.
        out.writeParcelable(this.uri, flags);
        out.writeFloat(this.endTime);
        out.writeFloat(this.startTime);
        out.writeInt(this.sampleRate);
        out.writeFloat(this.fadeIn);
        out.writeInt(this.flags);
        out.writeInt(this.channels);
        out.writeFloat(this.fadeOut);
        out.writeFloat(this.speed);
        out.writeFloat(this.volume);
    }
}
