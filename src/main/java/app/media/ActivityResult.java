/*
 * Parcelable value pairing an integer result code with an optional Intent. The parcel layout is
 * the code, then a 0/1 presence flag, then the Intent only when the flag is 1, so the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package app.media;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(0);
    public final int resultCode;
    public final Intent data;

    /**
     * Takes the Intent first and the result code second, the reverse of the field order.
     */
    public ActivityResult(Intent data, int i) {
        this.resultCode = i;
        this.data = data;
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // A flag of 0 yields null data, and no Intent bytes are consumed from the parcel.
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // -1 prints RESULT_OK, 0 prints RESULT_CANCELED, and any other code prints its number,
        // e.g. 5 gives "5".
        sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
}
