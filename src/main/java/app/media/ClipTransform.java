package app.media;

import android.os.Parcel;
import androidx.customview.view.AbsSavedState;

/**
 * View state read back from a parcel: the superclass's state only.
 */
public final class ClipTransform extends AbsSavedState {
    public ClipTransform(Parcel parcel) {
        super(parcel, null);
    }
}
