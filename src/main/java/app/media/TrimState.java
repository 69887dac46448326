/*
 * Parcelable holder for several string lists, an array and two lists of typed items, a version
 * number and a title; instances are recreated through StateCreator built with 9. writeToParcel
 * fixes the field order, so reading back must follow the same order.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TrimState implements Parcelable {
    public static final Parcelable.Creator<TrimState> CREATOR = new StateCreator(9);

    public ArrayList labels;
    public ArrayList keys;
    public StateItem[] items;
    public int version;
    public String title;
    public ArrayList names;
    public ArrayList tags;
    public ArrayList extras;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Three string lists are interleaved with the typed array, int and string, followed by two
     * typed lists; any change here must be mirrored wherever the parcel is read.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(labels);
        dest.writeStringList(keys);
        dest.writeTypedArray(items, flags);
        dest.writeInt(version);
        dest.writeString(title);
        dest.writeStringList(names);
        dest.writeTypedList(tags);
        dest.writeTypedList(extras);
    }
}
