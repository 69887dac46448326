/*
 * View saved state that adds a selected flag, written as one int after the parent's state and read
 * back in the same order.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ViewSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(4);
    public boolean selected;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        // Only the value 1 restores true; any other int reads as false.
        this.selected = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selected ? 1 : 0);
    }

    /**
     * A state built from a parent Parcelable starts with selected false until it is set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
