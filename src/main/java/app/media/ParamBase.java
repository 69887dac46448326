/*
 * Holds a media source together with a scale, a baseline and a repeat count, and carries them
 * through a Parcel and through a DataBundle key-value map, after the superclass's own fields. The
 * Parcel constructor and writeToParcel use the same order: source, scale, baseline, repeatCount.
 * Changing one therefore requires the same change in the other. The DataBundle path stores the
 * same four values under the keys that StringUtil.keyFor gives for 55 to 58.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;

public abstract class ParamBase extends BaseParcelable {
    public final MediaSource value;
    public float scale;
    public final float baseline;
    public int repeatCount;

    public abstract boolean isEnabled();

    public ParamBase(MediaSource value, float baseline) {
        this.value = value;
        this.baseline = baseline;
        // New parameters start with one repeat and a scale of 1.
        this.repeatCount = 1;
        this.scale = 1.0F;
    }

    public ParamBase(Parcel parcel) {
        super(parcel);
        this.value = (MediaSource) ParcelUtil.readParcelable(parcel, MediaSource.class.getClassLoader(), MediaSource.class);
        this.scale = parcel.readFloat();
        this.baseline = parcel.readFloat();
        this.repeatCount = parcel.readInt();
    }

    public ParamBase(DataBundle map) {
        super(map);
        int keyHash = 55;
        // The source is read from a nested map stored under key 55.
        this.value = new MediaSource(map.getMap(StringUtil.keyFor(keyHash)));
        keyHash = 56;
        this.scale = FloatReader.read(keyHash, map);
        keyHash = 57;
        this.baseline = FloatReader.read(keyHash, map);
        keyHash = 58;
        this.repeatCount = map.getNumber(StringUtil.keyFor(keyHash)).asInt();
    }

    @Override
    public final DataBundle toDataMap() {
        DataBundle dataMap = super.toDataMap();
        String key = StringUtil.keyFor(55);
        MediaSource value = this.value;
        // Throws NullPointerException when value is null, after the superclass map has already
        // been built.
        value.getClass();
        DataBundle valueMap = new DataBundle();
        String typeKey = StringUtil.keyFor(53);
        byte typeByte = value.type;
        valueMap.put(typeKey, typeByte);
        Comparable sourceValue = value.value;
        // The type byte selects how key 54 is encoded: 1 as an Integer, 0 as the Uri's string
        // form, 2 or 3 as a String. Any other type throws IllegalStateException.
        if (typeByte == 1) {
            valueMap.put(StringUtil.keyFor(54), (Integer) sourceValue);
        } else if (typeByte == 0) {
            valueMap.putString(StringUtil.keyFor(54), ((Uri) sourceValue).toString());
        } else {
            if (typeByte != 2 && typeByte != 3) {
                throw new IllegalStateException();
            }
            valueMap.putString(StringUtil.keyFor(54), (String) sourceValue);
        }
        dataMap.entries.put(key, valueMap);
        dataMap.put(StringUtil.keyFor(56), this.scale);
        dataMap.put(StringUtil.keyFor(57), this.baseline);
        dataMap.put(StringUtil.keyFor(58), this.repeatCount);
        return dataMap;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The superclass writes first, matching super(parcel) reading first in the Parcel
        // constructor.
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.value, flags);
        parcel.writeFloat(this.scale);
        parcel.writeFloat(this.baseline);
        parcel.writeInt(this.repeatCount);
    }
}
