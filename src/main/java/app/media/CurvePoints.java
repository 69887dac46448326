package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The transform and crop of one clip: values 0..4 the transform the native code fills, 5..8 the
 * crop rectangle as fractions (left, top, right, bottom; 0, 0, 1, 1 is uncropped). points and
 * values are the same array.
 */
public final class CurvePoints implements Parcelable {
    public final float[] points;
    public final float[] values;

    public CurvePoints() {
        this(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f});
    }

    public CurvePoints(float[] points) {
        this.points = points;
        this.values = points;
    }

    public CurvePoints(BundleList list) {
        this(new float[list.size()]);
        for (int i = 0; i < this.points.length; i++) {
            this.points[i] = list.get(i).asFloat();
        }
    }

    public final float minX() {
        return this.values[5];
    }

    public final float maxX() {
        return this.values[7];
    }

    public final float maxY() {
        return this.values[8];
    }

    public final float getStart() {
        return this.values[6];
    }

    public final float getSpan() {
        return this.values[7];
    }

    public final float getEnd() {
        return this.values[8];
    }

    /** True when the clip is transformed or cropped, so its frames must be drawn again. */
    public final boolean isEdited() {
        float[] v = this.values;
        return v[0] != 0.0f || v[1] != 0.0f || v[2] != 0.0f || v[3] != 0.0f || v[4] != 0.0f || v[5] > 0.005f || v[6] > 0.005f || v[7] < 0.995f || v[8] < 0.995f;
    }

    /** True when only the crop is set, without a transform. */
    public final boolean isSmooth() {
        float[] v = this.values;
        return v[0] == 0.0f && v[1] == 0.0f && v[2] == 0.0f && v[3] == 0.0f && v[4] == 0.0f;
    }

    public final boolean isEmpty() {
        return !isEdited();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloatArray(this.points);
    }

    public static final Parcelable.Creator<CurvePoints> CREATOR = new Parcelable.Creator<CurvePoints>() {
        @Override
        public CurvePoints createFromParcel(Parcel parcel) {
            return new CurvePoints(parcel.createFloatArray());
        }

        @Override
        public CurvePoints[] newArray(int size) {
            return new CurvePoints[size];
        }
    };
}
