/*
 * Immutable three-part version number that compares by value, prints as dotted text and writes
 * itself to a Parcel as three tagged int fields.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class Version extends ParcelableBase {
    /**
     * RtbAdapterProxy.getRtbInfo and getRtbVersion use this to rebuild Version objects from reply
     * parcels.
     */
    public static final Parcelable.Creator<Version> CREATOR = new ParcelCreator3(13);
    public final int major;
    public final int minor;
    public final int micro;

    public Version(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equal only to another Version with the same major, minor and micro; null and other types
        // give false.
        if (obj instanceof Version) {
            Version other = (Version) obj;
            return other.micro == this.micro && other.minor == this.minor && other.major == this.major;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int minor = this.minor;
        int micro = this.micro;
        // Hashing the same three fields that equals compares keeps equal versions on equal hashes.
        return Arrays.hashCode(new int[]{this.major, minor, micro});
    }

    @Override
    public final String toString() {
        int major = this.major;
        String majorText = String.valueOf(major);
        int minor = this.minor;
        String minorText = String.valueOf(minor);
        int micro = this.micro;
        String microText = String.valueOf(micro);
        // Capacity is the exact text length: Version(10, 2, 0) gives 2+1+1+1+1 = 6 for "10.2.0".
        StringBuilder sb = new StringBuilder(majorText.length() + 1 + minorText.length() + 1 + microText.length());
        sb.append(major);
        sb.append(".");
        sb.append(minor);
        sb.append(".");
        sb.append(micro);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = MiscUtils.writeHeader(parcel, 20293);
        // Each field is written as a tag with field id 1, 2 or 3 and size 4, followed by its int.
        // finishHeader receives the position returned by writeHeader in order to close the block.
        MiscUtils.writeIntWithFlag(parcel, 1, 4);
        parcel.writeInt(this.major);
        MiscUtils.writeIntWithFlag(parcel, 2, 4);
        parcel.writeInt(this.minor);
        MiscUtils.writeIntWithFlag(parcel, 3, 4);
        parcel.writeInt(this.micro);
        MiscUtils.finishHeader(parcel, writeHeader);
    }
}
