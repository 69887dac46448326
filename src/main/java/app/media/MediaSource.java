/*
 * Tagged value naming a media source, where type 0 holds a Uri, type 1 an Integer resource id, and
 * types 2 and 3 a String; type 3 is built from the app's package name. It can be rebuilt from a
 * DataBundle or a Parcel, and both read the type byte first and then the matching value. Any
 * unknown type throws IllegalStateException.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSource implements Parcelable {
    public static final MediaSourceCreator CREATOR = new MediaSourceCreator();
    public final byte type;
    public final Comparable value;

    public MediaSource(Uri uri) {
        this.value = uri;
        this.type = (byte) 0;
    }

    public MediaSource(int i) {
        this.value = Integer.valueOf(i);
        this.type = (byte) 1;
    }

    // The app's package name, as the store's review request names the app.
    public MediaSource(Context context) {
        this.value = context.getPackageName();
        this.type = (byte) 3;
    }

    public MediaSource(DataBundle dataBundle) {
        // In every branch, key 53 holds the type byte and key 54 holds the value.
        byte b = dataBundle.get(Preconditions2.key(53)).getByte();
        this.type = b;
        if (b == 1) {
            this.value = Integer.valueOf(dataBundle.get(Preconditions2.key(54)).getInt());
        } else if (b == 0) {
            this.value = Uri.parse(dataBundle.get(Preconditions2.key(54)).getString());
        } else {
            if (b != 2 && b != 3) {
                throw new IllegalStateException();
            }
            this.value = dataBundle.get(Preconditions2.key(54)).getString();
        }
    }

    public MediaSource(Parcel parcel) {
        byte readByte = parcel.readByte();
        this.type = readByte;
        if (readByte == 1) {
            this.value = Integer.valueOf(parcel.readInt());
        } else if (readByte == 0) {
            this.value = (Comparable) ActivityWaitKt.readParcelableCompat(parcel, Uri.class.getClassLoader(), Uri.class);
        } else {
            if (readByte != 2 && readByte != 3) {
                throw new IllegalStateException();
            }
            this.value = parcel.readString();
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * For example, a source built from resource id 42 returns 42, while a Uri or String source
     * returns -1.
     */
    public final int getIntValue() {
        if (this.type == 1) {
            return (Integer) this.value;
        }
        return -1;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order, type byte then value, must match what the Parcel constructor reads
        // back.
        byte b = this.type;
        parcel.writeByte(b);
        if (b == 1) {
            parcel.writeInt(((Integer) this.value).intValue());
        } else if (b == 0) {
            parcel.writeParcelable((Uri) this.value, i);
        } else if (b == 2 || b == 3) {
            parcel.writeString((String) this.value);
        }
    }
}
