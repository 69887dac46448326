package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** The saved state of a view, kept around the state of its superclass. */
public abstract class ViewSavedState extends AbsSavedState {

    public ViewSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }
}
