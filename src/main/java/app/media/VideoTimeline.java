/*
 * Timeline whose clips (uri, duration, style, position) live in clips2, kept at the same indices
 * as the per-clip startValues, endValues, easings and curves lists. It is saved to and restored
 * from both a Parcel and a DataBundle, reading fields back in the order they were written. Total
 * length is the sum of the clip durations. addClip appends to all five lists and setSize moves an
 * entry in all five, which keeps them aligned.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;

import java.io.IOException;
import java.util.ArrayList;

public final class VideoTimeline extends Timeline2 {
    public static final ParcelCreator2 CREATOR = new ParcelCreator2();
    public final ArrayList<ClipItem> clips2 = new ArrayList<>();

    public VideoTimeline() {
        // Defaults are cropRatio 1.0 and output size 720.
        this.cropRatio = 1.0f;
        this.enabled = false;
        setDuration(720);
    }

    /**
     * The superclass reads its own fields first; then come a clip count and four fields per clip,
     * matching writeToParcel.
     */
    public VideoTimeline(Parcel parcel) {
        super(parcel);
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            ClipItem clip = new ClipItem();
            clip.uri = (Uri) ActivityWaitKt.readParcelableCompat(parcel, Uri.class.getClassLoader(), Uri.class);
            clip.duration = parcel.readInt();
            clip.style = parcel.readInt();
            clip.position = parcel.readFloat();
            this.clips2.add(clip);
        }
    }

    public VideoTimeline(DataBundle dataBundle) throws IOException {
        super(dataBundle);
        // Bundles with a version above 1 are rejected.
        if (dataBundle.get(KeyNames.key(0)).getInt() > 1) {
            throw new IllegalStateException();
        }
        BundleList bundleList = dataBundle.getList(KeyNames.key(1));
        int size = bundleList.items.size();
        for (int i = 0; i < size; i++) {
            DataBundle item = bundleList.get(i).asBundle();
            ArrayList arrayList = this.clips2;
            ClipItem clip = new ClipItem();
            clip.uri = Uri.parse(item.get(Preconditions2.key(2)).getString());
            clip.duration = item.get(Preconditions2.key(7)).getInt();
            clip.style = item.get(Preconditions2.key(72)).getInt();
            // A missing "A" entry defaults to 0.5, the same position that addClip gives a new
            // clip.
            clip.position = item.entries.containsKey("A") ? item.get("A").getFloat() : 0.5f;
            arrayList.add(clip);
            // Reads this clip's keyframe values from the same item bundle, which toBundle fills
            // through writeKeyframe(i, ...).
            readKeyframe(item);
        }
    }

    @Override
    public final float getAspect() {
        return this.cropRatio;
    }

    @Override
    public final long getFrameDuration() {
        return totalDuration();
    }

    @Override
    public final int getFrameCount() {
        return 0;
    }

    @Override
    public final void setSize(int from, int numItems) {
        // The same move is applied to all five lists so that a clip and its keyframe data stay at
        // one shared index.
        Preconditions2.moveItem(this.clips2, from, numItems);
        Preconditions2.moveItem(this.startValues, from, numItems);
        Preconditions2.moveItem(this.endValues, from, numItems);
        Preconditions2.moveItem(this.easings, from, numItems);
        Preconditions2.moveItem(this.curves, from, numItems);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * Sums durations up to, but not including, index, and never counts the last clip. For
     * durations 5000, 3000 and 2000, index 2 gives 8000, and index 5 or -1 also gives 8000.
     */
    public final int durationBefore(int index) {
        ArrayList arrayList = this.clips2;
        int intValue = arrayList.size() - 1;
        int i = 0;
        int sum = 0;
        while (i < intValue && i != index) {
            sum += ((ClipItem) arrayList.get(i)).duration;
            i++;
        }
        return sum;
    }

    /**
     * With an empty list this is true only for -1.
     */
    public final boolean isLastClip(int i) {
        return i == this.clips2.size() + (-1);
    }

    @Override
    public final DataBundle toBundle() {
        DataBundle bundle = super.toBundle();
        // Writes version 1, which is the highest version the DataBundle constructor accepts.
        bundle.put(KeyNames.key(71), 1);
        BundleList list = new BundleList();
        ArrayList arrayList = this.clips2;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ClipItem clip = (ClipItem) arrayList.get(i);
            DataBundle dataBundle = new DataBundle();
            dataBundle.putString(Preconditions2.key(2), clip.uri.toString());
            dataBundle.put(Preconditions2.key(7), clip.duration);
            dataBundle.put(Preconditions2.key(72), clip.style);
            dataBundle.put("A", clip.position);
            writeKeyframe(i, dataBundle);
            list.add(dataBundle);
        }
        // The clip list is stored under key 1, where the DataBundle constructor reads it.
        bundle.entries.put(KeyNames.key(1), list);
        return bundle;
    }

    public final void setDuration(int index, int duration) {
        ArrayList arrayList = this.clips2;
        // An index of -1 sets every clip; any other index must be in range, otherwise ArrayList
        // throws.
        if (index != -1) {
            ((ClipItem) arrayList.get(index)).duration = duration;
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((ClipItem) arrayList.get(i)).duration = duration;
        }
    }

    public final int totalDuration() {
        ArrayList arrayList = this.clips2;
        int size = arrayList.size();
        int sum = 0;
        for (int i = 0; i < size; i++) {
            sum += ((ClipItem) arrayList.get(i)).duration;
        }
        return sum;
    }

    @Override
    public final int getHeight() {
        return 96000;
    }

    @Override
    public final int getWidth() {
        return 720;
    }

    public final void addClip(Uri uri) {
        ClipItem clip = new ClipItem();
        clip.uri = uri;
        // New clips start with duration 5000, style 0 and position 0.5, start and end values of 0,
        // easing 2, and an empty CurvePoints.
        clip.duration = 5000;
        clip.style = 0;
        clip.position = 0.5f;
        this.clips2.add(clip);
        this.startValues.add(0);
        this.endValues.add(0);
        this.easings.add(2);
        this.curves.add(new CurvePoints());
    }

    @Override
    public final int getClipCount() {
        return this.clips2.size();
    }

    @Override
    public final float getAspectAt(int index) {
        // Returns the end value divided by the start value as a float; with addClip's defaults of
        // 0 and 0 the result is NaN until these values are set.
        return ((Number) this.endValues.get(index)).intValue() / ((Number) this.startValues.get(index)).floatValue();
    }

    @Override
    public final boolean hasFrames() {
        // Always false when reversed; otherwise true with more than one clip, any overlay, or a
        // first audio clip whose pitch is not 1.0.
        return !this.reversed && (this.clips2.size() > 1 || this.overlays.size() > 0 || (this.clips.size() > 0 && ((AudioEditState) this.clips.get(0)).pitch != 1.0f));
    }

    @Override
    public final int getMode() {
        // Total duration divided by the frame interval, truncated; for example, 10000 divided by
        // 40 gives 250.
        return (int) ((double) totalDuration() / getFrameInterval());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order, superclass fields, then the count, then uri, duration, style and
        // position per clip, must stay mirrored in the Parcel constructor.
        super.writeToParcel(parcel, flags);
        ArrayList arrayList = this.clips2;
        parcel.writeInt(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ClipItem clip = (ClipItem) arrayList.get(i);
            parcel.writeParcelable(clip.uri, flags);
            parcel.writeInt(clip.duration);
            parcel.writeInt(clip.style);
            parcel.writeFloat(clip.position);
        }
    }
}
