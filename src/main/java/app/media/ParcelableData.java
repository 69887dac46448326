/*
 * Carries an integer version, a variable-length weights array and a fixed 36-float matrix across
 * Parcels. An object can be built empty, built from a DataBundle whose entries are looked up by
 * Preconditions2.key numbers, or built with its fields left unset.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData implements Parcelable {
   public static final ParcelableDataCreator CREATOR = new ParcelableDataCreator();

   public float[] matrix;
   public int version;
   public float[] weights;

   public ParcelableData() {
      matrix = new float[36];
      version = 0;
      weights = new float[0];
   }

   /**
    * Version and weights are read first; if key 24 is present and true, they are reset to 0 and an
    * empty array. At most 36 matrix values are copied: a 40-entry list fills all 36, and a
    * 10-entry list leaves slots 10 to 35 at 0.
    */
   public ParcelableData(DataBundle bundle) {
      int i = 0;
      matrix = new float[36];
      version = bundle.getItem(Preconditions2.key(23)).asInt();
      BundleList list = bundle.getList(Preconditions2.key(25));
      int size = list.items.size();
      weights = new float[size];
      for (int j = 0; j < size; j++) {
         weights[j] = list.get(j).asFloat();
      }
      if (bundle.entries.containsKey(Preconditions2.key(24)) && bundle.getItem(Preconditions2.key(24)).asBoolean()) {
         version = 0;
         weights = new float[0];
      }
      if (bundle.entries.containsKey(Preconditions2.key(26))) {
         BundleList matrixList = bundle.getList(Preconditions2.key(26));
         int count = Math.min(matrixList.items.size(), matrix.length);
         for (; i < count; i++) {
            matrix[i] = matrixList.get(i).asFloat();
         }
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int i) {
      dest.writeInt(version);
      dest.writeByte((byte)weights.length);
      dest.writeFloatArray(weights);
      dest.writeFloatArray(matrix);
   }

   /**
    * Leaves matrix and weights null and version 0.
    */
   public ParcelableData(int i) {}
}
