/*
 * Parcelable creator that rebuilds VideoTimeline objects from a parcel and allocates VideoTimeline
 * arrays for the platform's parceling code.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        VideoTimeline videoTimeline = new VideoTimeline(parcel);
        return videoTimeline;
    }

    @Override
    public final Object[] newArray(int n) {
        VideoTimeline[] videoTimelineArray = new VideoTimeline[n];
        return videoTimelineArray;
    }
}
