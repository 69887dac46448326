package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads ParcelableData in the order writeToParcel writes it: version, the weight count byte, the
 * weights, then the matrix. An all-zero matrix means no adjustment.
 */
public final class ParcelableDataCreator implements Parcelable.Creator<ParcelableData> {

    @Override
    public final ParcelableData createFromParcel(Parcel source) {
        ParcelableData data = new ParcelableData(0);
        data.version = source.readInt();
        source.readByte();
        data.weights = source.createFloatArray();
        data.matrix = source.createFloatArray();
        return data;
    }

    @Override
    public final ParcelableData[] newArray(int size) {
        return new ParcelableData[size];
    }

    /** True when matrix holds any non-zero value. */
    public static final boolean hasMatrix(float[] matrix) {
        if (matrix == null) {
            return false;
        }
        for (float value : matrix) {
            if (value != 0.0f) {
                return true;
            }
        }
        return false;
    }

    /** True when matrix adjusts anything, that is, holds any non-zero value. */
    public static final boolean hasChanges(float[] matrix) {
        return hasMatrix(matrix);
    }
}
