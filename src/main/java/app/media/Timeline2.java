/*
 * Holds a timeline's frame size, duration, export kind, frame rate, keyframe lists, per-clip
 * backgrounds, overlays and audio clips, and converts them to and from a DataBundle and an Android
 * Parcel. Loading from a DataBundle drops overlays and audio clips that fail a resource-id or Uri
 * check, and accepts either a clip list or a single-sound layout. The trim and timing helpers read
 * only the first audio clip's trimStart, trimEnd, lengthMs and place span, so they need at least
 * one clip. updateSize derives frame dimensions from duration and the subclass aspect.
 */
package app.media;

import static app.media.Keys.keyOf;
import static app.media.TimelineKeys.timelineKeyOf;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.talribex.videoeditor.App;

import java.io.IOException;
import java.util.ArrayList;

abstract public class Timeline2 implements Parcelable {
    /**
     * startValues, endValues, curves and easings are parallel lists indexed by keyframe.
     * readKeyframe appends to each, writeKeyframe reads the same index from each, and the Parcel
     * form writes one shared count, so all four must stay the same length.
     */
    public final ArrayList<Integer> startValues = new ArrayList<>();
    public final ArrayList<Integer> endValues = new ArrayList<>();
    public final ArrayList<CurvePoints> curves = new ArrayList<>();
    /** Each clip's background; a clip that has none set gets a plain black one on first read. */
    public final ArrayList<FrameBackground> backgrounds = new ArrayList<FrameBackground>() {
        // get appends black entries until the index exists, so get(3) on an empty list adds four
        // entries and grows size() as a side effect. backgrounds is in neither the bundle nor the
        // parcel, so after either load it starts empty.
        @Override
        public FrameBackground get(int index) {
            while (size() <= index) add(new FrameBackground(FrameBackground.KIND_COLOR, 0xFF000000));
            return super.get(index);
        }
    };
    public final ArrayList<Integer> easings = new ArrayList<>();
    public final ArrayList<AudioEditState> clips = new ArrayList<>();
    public final ArrayList<Overlay> overlays = new ArrayList<>();
    public boolean enabled = true;
    public int frameWidth;

    public int frameHeight;
    public int duration;
    // Export quality chosen in the quality dialog: video 0 fast, 1 medium, 2 high; sound 0 slow, 1 fast
    public byte kind;
    public float cropRatio;
    public volatile ColorPair timeRange;

    public boolean looping;
    // 0: 30FPS, 1: 60FPS, 2: 24FPS
    public int rate;
    public boolean reversed;

    public Timeline2() {
        duration = 0;
        kind = 0;
        cropRatio = 0;
        looping = false;
        timeRange = new ColorPair(2, 3);
        rate = 0;
    }

    /**
     * Reads the scalar keys toBundle writes, then the overlays and clips that pass their checks.
     * Keyframe lists stay empty here; readKeyframe appends them one at a time.
     */
    public Timeline2(DataBundle data) throws IOException {
        this.frameWidth = data.get(timelineKeyOf(32)).asInt();
        this.frameHeight = data.get(timelineKeyOf(31)).asInt();
        this.duration = data.get(timelineKeyOf(37)).asInt();
        this.kind = data.get(timelineKeyOf(38)).asByte();
        this.cropRatio = data.get(timelineKeyOf(39)).asFloat();
        this.timeRange = new ColorPair(data.getBundle(timelineKeyOf(42)));

        if (data.entries.containsKey(timelineKeyOf(44))) {
            BundleList items = data.getList(timelineKeyOf(44));
            for (int i = 0, len = items.items.size(); i < len; i++) {
                DataBundle item = items.get(i).asBundle();
                byte type = item.get(keyOf(59)).asByte();
                // Unknown type bytes are skipped, as is any item that fails its check below, so
                // the loaded overlay list can be shorter than the stored one.
                switch (type) {
                    case 0:
                        overlays.add(new ShadowStyle(item));
                        break;
                    case 4:
                        overlays.add(new IconItem(item));
                        break;
                    case 2: {
                        ParamBase emoji = new ColorItem(item);
                        int id = emoji.value.getIntValue();
                        // An emoji id is kept only when it is below 389 and its raw resource entry
                        // is non-negative. The bound test comes first, so larger ids never index
                        // the table.
                        if (id < 389 && MiscUtils.emojiRawResources[id] >= 0) {
                            overlays.add(emoji);
                        }
                        break;
                    }
                    case 1: {
                        ParamBase uri = new UriItem(item);
                        MediaSource src = uri.value;
                        // Source type 1 is kept only when lookupByCode finds its code. Any other
                        // type must pass checkUriReadable, which is given the Uri only for type 0
                        // and null otherwise.
                        if (src.type == 1 && AdsUtils.lookupByCode(src.getIntValue()) < 0) {
                            break;
                        }
                        else if (src.type != 1) {
                            if (UriUtils.checkUriReadable(App.instance, src.type == 0 ? (Uri) src.value : null) != 0) {
                                break;
                            }
                        }
                        overlays.add(uri);
                        break;
                    }
                    case 3:
                        ParamBase shape = new AudioItem(item);
                        int id = shape.value.getIntValue();
                        // A shape id is kept only when it is below 15 and its shapeIcons entry is
                        // non-negative.
                        if (id < 15 && MiscUtils.shapeIcons[id] >= 0) {
                            overlays.add(shape);
                        }
                        break;
                }
            }
        }

        // looping and rate are optional keys that default to false and 0, where 0 means 30 FPS.
        this.looping = data.entries.containsKey(keyOf(73)) ? data.get(keyOf(73)).asBoolean() : false;

        // Key 90 holds the clip list and takes precedence. The single-sound layout under key 30 is
        // read only when key 90 is absent.
        if (data.entries.containsKey(keyOf(90))) {
            BundleList items = data.getList(keyOf(90));
            for (int i = 0, len = items.items.size(); i < len; i++) {
                DataBundle p = items.get(i).asBundle();
                AudioEditState item = new AudioEditState();
                item.uri = Uri.parse(p.get("AA").asString());
                item.trimStart = p.get("AB").asFloat();
                item.trimEnd = p.get("AC").asFloat();
                item.lengthMs = p.get("AD").asInt();
                item.volume = p.get("AE").asFloat();
                item.flags = p.get("AF").asInt();
                item.channels = p.get("AG").asInt();
                item.pitch = p.get("AH").asFloat();
                item.placeStart = p.get("AI").asFloat();
                item.placeEnd = p.get("AJ").asFloat();

                // Check Uri is permitted
                if (UriUtils.checkUriReadable(App.instance, item.uri) == 0) {
                    // A clip whose checkUriReadable result is non-zero is dropped without notice,
                    // so clips can end up empty.
                    clips.add(item);
                }
            }
        }
        else if (data.entries.containsKey(keyOf(30))) {
            // In the single-sound layout, placeStart 0, placeEnd 1 and pitch 1 are fixed. Flags and
            // channels default to 0 without key 74.
            final Uri sound = Uri.parse(data.get(keyOf(30)).asString());
            // Key 33 is stored as trimStart, key 34 as trimEnd, and key 35 as lengthMs, which the
            // first-clip helpers multiply by the trim fractions.
            final float endTime = data.get(timelineKeyOf(33)).asFloat();
            final float startTime = data.get(timelineKeyOf(34)).asFloat();
            final int sampleRate = data.get(timelineKeyOf(35)).asInt();
            final float r = data.get(timelineKeyOf(36)).asFloat();
            final int flags;
            final int channels;
            if (data.entries.containsKey(keyOf(74))) {
                flags = data.get(keyOf(74)).asInt();
                channels = data.get(keyOf(75)).asInt();
            }
            else {
                flags = 0;
                channels = 0;
            }

            AudioEditState item = new AudioEditState();
            item.uri = sound;
            item.placeStart = 0;
            item.placeEnd = 1;
            item.trimStart = endTime;
            item.trimEnd = startTime;
            item.lengthMs = sampleRate;
            item.volume = r;
            item.flags = flags;
            item.channels = channels;
            item.pitch = 1.0f;

            // Check Uri is permitted
            if (UriUtils.checkUriReadable(App.instance, sound) == 0) {
                clips.add(item);
            }
        }
        this.rate = data.entries.containsKey(keyOf(94)) ? data.get(keyOf(94)).asInt() : 0;
    }

    /**
     * Reads exactly what writeToParcel writes, in the same order. One keyframe count serves all
     * four keyframe lists, then come the scalars with frameHeight before frameWidth, then the
     * counted overlays and clips. enabled and backgrounds are not carried.
     */
    public Timeline2(Parcel p) {
        int len = p.readInt();

        for (int i = 0; i < len; i++) startValues.add(p.readInt());
        for (int i = 0; i < len; i++) endValues.add(p.readInt());
        for (int i = 0; i < len; i++) curves.add((CurvePoints) ParcelReader.readParcelable(p, CurvePoints.class.getClassLoader(), CurvePoints.class));
        for (int i = 0; i < len; i++) easings.add(p.readInt());

        frameHeight = p.readInt();
        frameWidth = p.readInt();
        duration = p.readInt();
        kind = p.readByte();
        cropRatio = p.readFloat();
        timeRange = (ColorPair) ParcelReader.readParcelable(p, ColorPair.class.getClassLoader(), ColorPair.class);
        for (int i = 0, len2 = p.readInt(); i < len2; i++) {
            overlays.add((Overlay) ParcelReader.readParcelable(p, Overlay.class.getClassLoader(), Overlay.class));
        }
        // Booleans travel as a byte, and only the value 1 reads as true.
        looping = p.readByte() == 1;

        for (int i = 0, len2 = p.readInt(); i < len2; i++) {
            clips.add((AudioEditState) ParcelReader.readParcelable(p, AudioEditState.class.getClassLoader(), AudioEditState.class));
        }
        reversed = p.readByte() == 1;
        rate = p.readInt();
    }

    public abstract float getAspect();

    public abstract long getFrameDuration();

    /**
     * trimEnd times lengthMs times 1000, e.g. 2.5 * 1000 * 1000 = 2,500,000. Returns -1 when
     * trimEnd is not positive.
     */
    final public long getEndMicros() {
        // Like every first-clip helper here, this needs clips to be non-empty, because
        // clips.get(0) throws IndexOutOfBoundsException otherwise.
        AudioEditState clip = clips.get(0);
        return (clip.trimEnd > 0) ? (long) (clip.trimEnd * clip.lengthMs * 1000) : -1;
    }

    /**
     * Min comes from trimStart (0 if unset) and max from trimEnd (lengthMs if unset). The span
     * is capped at (placeEnd - placeStart) * getFrameDuration(). E.g. trimStart 0.1, trimEnd 0.9,
     * lengthMs 1000, placeEnd 1, placeStart 0 and frame duration 500 give (100, 600).
     */
    final public CodePair getVisibleRange() {
        AudioEditState clip = clips.get(0);
        int min = 0;
        int max;
        if (clip.trimStart > 0) {
            min = (int) (clip.trimStart * clip.lengthMs);
        }

        if (clip.trimEnd > 0) {
            max = (int) (clip.trimEnd * clip.lengthMs);
        }
        else {
            max = clip.lengthMs;
        }

        long fadingTime = getFrameDuration();
        int frameDuration = (int) ((clip.placeEnd - clip.placeStart) * fadingTime);

        // Only max is pulled in while min stays put. With the example numbers, max - min is 800,
        // which is above 500, so the result ends at 100 + 500.
        return new CodePair(min, (max - min > frameDuration) ? min + frameDuration : max);
    }

    public abstract int getFrameCount();

    final public boolean hasOverlays() {
        // hasFrames is consulted only when overlays is empty.
        return overlays.size() > 0 || hasFrames();
    }

    /**
     * Returns the index of the first overlay whose type field equals the argument, or -1.
     * getOverlayById runs the same search but returns the overlay or null.
     */
    public final int indexOfOverlay(int type) {
        for (int i = 0, len = overlays.size(); i < len; i++) {
            if (overlays.get(i).type == type) return i;
        }
        return -1;
    }

    final public boolean hasClips() {
        return !clips.isEmpty();
    }

    /** The AAC rate AacEncoder writes the audio track at. */
    public final int getAudioBitrate() {
        return 128000;
    }

    public abstract void setSize(int w, int h);

    public abstract boolean isReady();

    /**
     * Uses keys 27, 28, 29 and 89, the same ones readKeyframe reads, with the curve points
     * flattened into a float BundleList. Reading the result back appends a keyframe at the end
     * rather than at index.
     */
    public final void writeKeyframe(int index, DataBundle data) {
        data.put(timelineKeyOf(27), this.startValues.get(index));
        data.put(timelineKeyOf(28), this.endValues.get(index));
        CurvePoints curve = this.curves.get(index);
        BundleList points = new BundleList();
        for (float value : curve.points) {
            points.addFloat(value);
        }
        data.entries.put(timelineKeyOf(29), points);
        data.put(timelineKeyOf(89), this.easings.get(index));
    }

    /**
     * Shortens the first clip's trimEnd so the trimmed span is at most duration + 50, and changes
     * nothing when lengthMs already fits. For example, duration 950, lengthMs 4000, trimStart 0.25
     * and trimEnd 0 give min 1000 and max 4000, so trimEnd becomes 2000 / 4000 = 0.5.
     */
    public final void clampClip(int duration) {
        int min = 0;
        int max;
        AudioEditState clip = this.clips.get(0);
        int duration2 = duration + 50;
        if (clip.lengthMs > duration2) {
            if (clip.trimStart > 0) {
                min = (int) (clip.trimStart * clip.lengthMs);
            }

            if (clip.trimEnd > 0) {
                max = (int) (clip.trimEnd * clip.lengthMs);
            }
            else {
                max = clip.lengthMs;
            }

            if (max - min > duration2) clip.trimEnd = (float) (min + duration2) / clip.lengthMs;
        }
    }

    /**
     * Keyframes are not included; writeKeyframe writes them separately. The clip list always goes
     * under key 90, even when empty, so loading never takes the single-sound branch, while key 44
     * is left out when there are no overlays.
     */
    public DataBundle toBundle() {
        DataBundle data = new DataBundle();
        data.put(timelineKeyOf(0), 1);

        data.put(timelineKeyOf(32), this.frameWidth);
        data.put(timelineKeyOf(31), this.frameHeight);
        data.put(timelineKeyOf(37), this.duration);
        data.put(timelineKeyOf(38), this.kind);
        data.put(timelineKeyOf(39), this.cropRatio);
        data.entries.put(timelineKeyOf(42), this.timeRange.toBundle());

        if (overlays.size() > 0) {
            BundleList items = new BundleList();
            for (int i = 0, len = overlays.size(); i < len; i++) {
                Overlay item = overlays.get(i);
                DataBundle p = item.toBundle();
                // Key 59 carries the subclass type that the DataBundle constructor switches on to
                // rebuild each overlay.
                p.put(keyOf(59), item.getType());
                items.add(p);
            }
            data.entries.put(timelineKeyOf(44), items);
        }

        data.putBoolean(keyOf(73), this.looping);

        BundleList items2 = new BundleList();
        for (int i = 0, len = clips.size(); i < len; i++) {
            AudioEditState item = clips.get(i);
            DataBundle p = new DataBundle();
            p.putString("AA", item.uri.toString());
            p.put("AB", item.trimStart);
            p.put("AC", item.trimEnd);
            p.put("AD", item.lengthMs);
            p.put("AE", item.volume);
            p.put("AF", item.flags);
            p.put("AG", item.channels);
            p.put("AH", item.pitch);
            p.put("AI", item.placeStart);
            p.put("AJ", item.placeEnd);

            items2.add(p);
        }
        data.entries.put(keyOf(90), items2);

        data.put(keyOf(94), this.rate);
        return data;
    }

    public final void readKeyframe(DataBundle data) {
        this.startValues.add(data.get(timelineKeyOf(27)).asInt());
        this.endValues.add(data.get(timelineKeyOf(28)).asInt());
        this.curves.add(new CurvePoints(data.getList(timelineKeyOf(29))));
        if (data.entries.containsKey(timelineKeyOf(89))) this.easings.add(data.get(timelineKeyOf(89)).asInt());
        else this.easings.add(2);
    }

    public final void setDuration(int duration) {
        this.duration = duration;
        updateSize();
    }

    /**
     * Rate 1 gives 60 and rate 2 gives 24; any other value, including unknown ones, gives 30.
     */
    public byte getFps() {
        if (rate == 1) return 60;
        if (rate == 2) return 24;
        return 30;
    }

    public abstract int getClipCount();

    /**
     * True when (placeEnd - placeStart) * getFrameDuration() exceeds getVisibleLength() by more than 500.
     */
    final public boolean exceedsFrame() {
        // For example, placeStart 0, placeEnd 1, a frame duration of 2000 and a visible length of
        // 800 give 2000 - 800 = 1200, which is above 500, so the result is true.
        long fadingTime = getFrameDuration();
        float originDuration = (clips.get(0).placeEnd - clips.get(0).placeStart) * fadingTime;
        return originDuration - getVisibleLength() > 500;
    }

    public abstract float getAspectAt(int position);

    /**
     * Unset trimStart counts as 0 and unset trimEnd as lengthMs. E.g. trimStart 0.1, trimEnd 0.9
     * and lengthMs 1000 give 900 - 100 = 800.
     */
    final public int getVisibleLength() {
        AudioEditState clip = clips.get(0);
        int startMs = (clip.trimStart > 0) ? (int) (clip.trimStart * clip.lengthMs) : 0;
        return (clip.trimEnd > 0 ? (int) (clip.trimEnd * clip.lengthMs) : clip.lengthMs) - startMs;
    }

    public abstract boolean hasFrames();

    final public float getFrameInterval() {
        // Milliseconds per output frame, for example 1000 / 30 ≈ 33.33.
        return 1000.0f / getFps();
    }

    /** Output frames over the whole timeline: the step count of a range slider over it. */
    public final int getRangeInfo() {
        // A frame duration of 10000 at 30 FPS gives 10000 / 33.33 = 300 after truncation.
        return (int) (getFrameDuration() / getFrameInterval());
    }

    final public float getFrameSpacing() {
        long fadingTime = getFrameDuration();
        // A frame duration of 1000 at 30 FPS gives 33.33 / 3000 ≈ 0.0111.
        return getFrameInterval() / (fadingTime * 3);
    }

    public abstract int getMode();

    // Rounds the frame size to multiples of 16/32 and limits it to the maximum size
    public final void updateSize() {
        int dw, dh;
        float aspect = getAspect();
        // Aspect here is height over width. Below 1, duration sets the height rounded to 16 and
        // the width follows as dh / aspect rounded to 32; otherwise duration sets the width. For
        // example, duration 1000 and aspect 0.5625 give dh 1008 and dw 1792.
        if (aspect < 1.0f) {
            dh = Math.round(duration / 16f) * 16;
            dw = Math.round((dh / aspect) / 32f) * 32;
        }
        else {
            dw = Math.round(duration / 32f) * 32;
            dh = Math.round((dw * aspect) / 16f) * 16;
        }

        final int max = DelegateBase.maxSize;
        // When either side exceeds maxSize, the larger side becomes maxSize floored to its
        // multiple and the other side is recomputed and floored. For example, a max of 1000 with
        // the width larger gives dw 992. Equal sides take the height path.
        if (dh > max || dw > max) {
            if (dh < dw) {
                dw = (int) ((max / 32f)) * 32;
                dh = (int) (((dw * aspect)) / 16) * 16;
            }
            else {
                dh = (int) ((max / 16f)) * 16;
                dw = (int) (((dh / aspect)) / 32) * 32;
            }
        }

        frameWidth = dw;
        frameHeight = dh;
    }

    /**
     * Uses trimStart, e.g. 0.1 * 1000 * 1000 = 100,000. Returns -1 when trimStart is not positive.
     */
    final public long getStartMicros() {
        AudioEditState clip = clips.get(0);
        return (clip.trimStart > 0) ? (long) (clip.trimStart * clip.lengthMs * 1000) : -1;
    }

    public double getSpeedFactor() {
        // Only rate 1, which is 60 FPS, gives 1.4; every other rate gives 1.0.
        return (rate == 1) ? 1.4 : 1.0;
    }

    public final Overlay getOverlayById(int id) {
        for (int i = 0, len = overlays.size(); i < len; i++) {
            if (overlays.get(i).type == id) return overlays.get(i);
        }
        return null;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One count covers all four keyframe lists, so they must be the same length for the Parcel
        // constructor to read the rest of the stream correctly.
        dest.writeInt(startValues.size());
        for (int val : startValues) dest.writeInt(val);
        for (int val : endValues) dest.writeInt(val);
        for (CurvePoints item : curves) dest.writeParcelable(item, flags);
        for (int val : easings) dest.writeInt(val);
        dest.writeInt(frameHeight);
        dest.writeInt(frameWidth);
        dest.writeInt(duration);
        dest.writeByte(kind);
        dest.writeFloat(cropRatio);
        dest.writeParcelable(timeRange, flags);

        dest.writeInt(overlays.size());
        for (int i = 0, len = overlays.size(); i < len; i++) {
            dest.writeParcelable(overlays.get(i), flags);
        }

        dest.writeByte((byte) (looping ? 1 : 0));
        dest.writeInt(clips.size());
        for (int i = 0, len = clips.size(); i < len; i++) {
            dest.writeParcelable(clips.get(i), flags);
        }
        dest.writeByte((byte) (reversed ? 1 : 0));
        dest.writeInt(rate);
    }
}
