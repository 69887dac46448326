/*
 * Creates StateItem or TrimState objects from a parcel and makes arrays of them, choosing the type
 * by kind. Kind 1 gives StateItem; any other kind gives TrimState.
 */
package app.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what TrimState (kind 9) and StateItem (kind 1) write; the typed lists of a TrimState hold
 * Bundles.
 */
public final class StateCreator implements Parcelable.Creator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        if (kind == 1) {
            // The item's Bundle is read with StateItem's class loader so that its contents can be
            // unparceled.
            return new StateItem(in.readBundle(StateItem.class.getClassLoader()));
        }
        TrimState state = new TrimState();
        // Fields are read in a fixed order, and the writer must put them into the parcel in
        // exactly this order, or every later field shifts.
        state.labels = in.createStringArrayList();
        state.keys = in.createStringArrayList();
        state.items = in.createTypedArray(StateItem.CREATOR);
        state.version = in.readInt();
        state.title = in.readString();
        state.names = in.createStringArrayList();
        state.tags = in.createTypedArrayList(Bundle.CREATOR);
        state.extras = in.createTypedArrayList(Bundle.CREATOR);
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 1 ? new StateItem[size] : new TrimState[size];
    }
}
