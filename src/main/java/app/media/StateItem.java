package app.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One saved entry of a TrimState: its state as a Bundle. */
public final class StateItem implements Parcelable {
    public static final Parcelable.Creator<StateItem> CREATOR = new StateCreator(1);

    public final Bundle state;

    public StateItem(Bundle state) {
        this.state = state;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(state);
    }
}
