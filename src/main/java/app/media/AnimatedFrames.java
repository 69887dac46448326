/*
 * Models an ordered set of media clips as many parallel per-clip lists, with one entry per clip at
 * the same index in each list and in the lists inherited from Timeline2. Instances are built from
 * FrameSpec items with defaults, restored from a Parcel in the exact order writeToParcel writes,
 * or loaded from a DataBundle laid out the way toBundle writes it. duplicateFrame, removeFrame and
 * setSize each touch every per-clip list, so index i keeps meaning the same clip everywhere. The
 * timing methods turn trim fractions and durations into clip lengths and divide by each clip's
 * stretch to get scaled lengths. frameIndexAt and getStartTicks walk the clips in order to map a
 * position across clip boundaries, one in each direction.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;

import java.io.IOException;
import java.util.ArrayList;

public final class AnimatedFrames extends Timeline2 {
    /**
     * The Android Parcelable mechanism looks up a static field named CREATOR to rebuild instances
     * from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    /**
     * Each per-clip list holds one entry per clip, and the inherited endValues, startValues,
     * easings and curves follow the same indexing. Raw lists are cast on every read, so each must
     * hold the boxed type its readers expect: Float for trims, zooms, stretches and opacities,
     * Boolean for flags and mirrors, Integer for sizes and orientations, and Byte for alphas.
     */
    public final ArrayList trimStarts = new ArrayList();
    public final ArrayList trimEnds = new ArrayList();
    public final ArrayList<Boolean> decoded = new ArrayList<>();
    public final ArrayList<Boolean> hidden = new ArrayList<>();
    public final ArrayList<Long> durations = new ArrayList<>();
    public final ArrayList<Double> weights = new ArrayList<>();
    public final ArrayList widths = new ArrayList();
    public final ArrayList<Integer> rotations = new ArrayList<>();
    public final ArrayList tileSizes = new ArrayList();
    public final ArrayList columns = new ArrayList();
    public final ArrayList alphas = new ArrayList();
    public final ArrayList<Integer> delays = new ArrayList<>();
    public final ArrayList<Uri> uris = new ArrayList<>();
    public final ArrayList mirrors = new ArrayList();
    public final ArrayList orientations = new ArrayList();
    public final ArrayList indices = new ArrayList();
    public final ArrayList zooms = new ArrayList();
    public final ArrayList<Float> stretches = new ArrayList<>();
    public final ArrayList flags = new ArrayList();
    public final ArrayList opacities = new ArrayList();
    public final ArrayList cells = new ArrayList();
    /**
     * Unlike the lists above, regions is not per-clip. It keeps its own count, duplicateFrame,
     * removeFrame and setSize leave it alone, and findIndexAt searches it by range.
     */
    public final ArrayList regions = new ArrayList();

    /**
     * When true, getSpeedFactor reports 1.0 instead of the inherited value. The spec and bundle
     * constructors clear it, and only the Parcel form carries it across.
     */
    public boolean fixedScale;
    /**
     * Read by needsRendering as one of the conditions that force a true result.
     */
    public boolean looping2;

    /**
     * Each spec becomes one clip. Its uri and trim values are copied as given, and every other
     * per-clip list, inherited ones included, gets a default entry so all lists finish the same
     * length. Elements that are not FrameSpec throw ClassCastException.
     */
    public AnimatedFrames(ArrayList specs) {
        for (int l = specs.size(), i = 0; i < l; i++) {
            FrameSpec spec = (FrameSpec) specs.get(i);
            uris.add(spec.uri);
            trimStarts.add(spec.trimStart);
            trimEnds.add(spec.trimEnd);
            decoded.add(Boolean.FALSE);
            hidden.add(Boolean.FALSE);
            durations.add(Long.valueOf(0L));
            weights.add(Double.valueOf(0.0D));
            widths.add(Integer.valueOf(0));
            rotations.add(Integer.valueOf(0));
            endValues.add(Integer.valueOf(0));
            startValues.add(Integer.valueOf(0));
            easings.add(Integer.valueOf(2));
            tileSizes.add(Integer.valueOf(0));
            columns.add(Integer.valueOf(0));
            alphas.add(Byte.valueOf((byte) 0));
            delays.add(Integer.valueOf(0));
            mirrors.add(Boolean.FALSE);
            orientations.add(Integer.valueOf(0));
            curves.add(new CurvePoints());
            indices.add(Integer.valueOf(0));
            zooms.add(Float.valueOf(1.0F));
            // A fast spec gets stretch 0.2, so getFrameUnits reports five times that clip's
            // trimmed duration. For example, 1000 becomes 5000.
            stretches.add(Float.valueOf(spec.fast ? 0.2f : 1.0f));
            flags.add(Boolean.valueOf(spec.fast));
            opacities.add(Float.valueOf(1));
            cells.add(new ParcelableData());
        }

        fixedScale = false;
        timeRange = new ColorPair(0, -1);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, after the superclass part. A
     * change to either side must be mirrored on the other, or every later value is read from the
     * wrong position.
     */
    public AnimatedFrames(Parcel in) {
        super(in);

        // The count arrives as a signed byte, so it round-trips with writeToParcel only for 0 to
        // 127 clips. Every per-clip loop below reads this many entries.
        int clipCount = in.readByte();

        for (int i = 0; i < clipCount; ++i) {
            trimStarts.add(Float.valueOf(in.readFloat()));
        }

        for (int i = 0; i < clipCount; ++i) {
            trimEnds.add(Float.valueOf(in.readFloat()));
        }

        for (int i = 0; i < clipCount; ++i) {
            decoded.add(Boolean.valueOf(in.readByte() == 1));
        }

        for (int i = 0; i < clipCount; ++i) {
            hidden.add(Boolean.valueOf(in.readByte() == 1));
        }

        for (int i = 0; i < clipCount; ++i) {
            durations.add(Long.valueOf(in.readLong()));
        }

        for (int i = 0; i < clipCount; ++i) {
            weights.add(Double.valueOf(in.readDouble()));
        }

        for (int i = 0; i < clipCount; ++i) {
            widths.add(Integer.valueOf(in.readInt()));
        }

        for (int i = 0; i < clipCount; ++i) {
            rotations.add(Integer.valueOf(in.readInt()));
        }

        for (int i = 0; i < clipCount; ++i) {
            tileSizes.add(Integer.valueOf(in.readInt()));
        }

        for (int i = 0; i < clipCount; ++i) {
            columns.add(Integer.valueOf(in.readInt()));
        }

        for (int i = 0; i < clipCount; ++i) {
            alphas.add(Byte.valueOf(in.readByte()));
        }

        for (int i = 0; i < clipCount; ++i) {
            delays.add(Integer.valueOf(in.readInt()));
        }

        for (int i = 0; i < clipCount; ++i) {
            uris.add((Uri) ParcelUtil.readParcelable(in, Uri.class.getClassLoader(), Uri.class));
        }

        for (int i = 0; i < clipCount; ++i) {
            mirrors.add(Boolean.valueOf(in.readByte() == 1));
        }

        for (int i = 0; i < clipCount; ++i) {
            orientations.add(Integer.valueOf(in.readInt()));
        }

        for (int i = 0; i < clipCount; ++i) {
            indices.add(Integer.valueOf(in.readInt()));
        }

        for (int i = 0; i < clipCount; ++i) {
            zooms.add(Float.valueOf(in.readFloat()));
        }

        for (int i = 0; i < clipCount; ++i) {
            stretches.add(Float.valueOf(in.readFloat()));
        }

        for (int i = 0; i < clipCount; ++i) {
            flags.add(Boolean.valueOf(in.readByte() == 1));
        }

        for (int i = 0; i < clipCount; ++i) {
            opacities.add(Float.valueOf(in.readFloat()));
        }

        for (int i = 0; i < clipCount; ++i) {
            cells.add(ParcelUtil.readParcelable(in, ParcelableData.class.getClassLoader(), ParcelableData.class));
        }

        // Regions have their own int count, written after the per-clip lists and separate from the
        // clip count.
        clipCount = in.readInt();

        for (int i = 0; i < clipCount; ++i) {
            regions.add(ParcelUtil.readParcelable(in, FrameRegion.class.getClassLoader(), FrameRegion.class));
        }

        fixedScale = (in.readByte() == 1);
    }

    /**
     * Rejects bundles whose number under key 0 is above 1 with IllegalStateException. It then
     * builds one clip per map in the key 1 list and adds regions from key 91 when present. It may
     * also split the first clip at the fractions listed under key 21.
     */
    public AnimatedFrames(DataBundle bundle) throws IOException {
        super(bundle);

        DataValue version = bundle.get(KeyNames.key(0));

        if (version.asInt() > 1) {
            throw new IllegalStateException();
        }

        BundleList list = bundle.getList(KeyNames.key(1));

        for (int l = list.items.size(), i = 0; i < l; ++i) {
            DataBundle map = list.get(i).asMap();
            uris.add(Uri.parse(map.get(KeyNames.key(2)).asString()));
            trimStarts.add(Float.valueOf(map.get(KeyNames.key(3)).asFloat()));
            trimEnds.add(Float.valueOf(map.get(KeyNames.key(4)).asFloat()));
            decoded.add(Boolean.valueOf(map.get(KeyNames.key(5)).asBoolean()));
            hidden.add(Boolean.valueOf(map.get(KeyNames.key(6)).asBoolean()));
            durations.add(Long.valueOf(map.get(KeyNames.key(7)).asLong()));
            weights.add(Double.valueOf(map.get(KeyNames.key(8)).asDouble()));
            widths.add(Integer.valueOf(map.get(KeyNames.key(9)).asInt()));
            rotations.add(Integer.valueOf(map.get(KeyNames.key(10)).asInt()));
            tileSizes.add(Integer.valueOf(map.get(KeyNames.key(11)).asInt()));
            columns.add(Integer.valueOf(map.get(KeyNames.key(12)).asInt()));
            alphas.add(Byte.valueOf(map.get(KeyNames.key(13)).asByte()));
            delays.add(Integer.valueOf(map.get(KeyNames.key(14)).asInt()));
            mirrors.add(Boolean.valueOf(map.get(KeyNames.key(15)).asBoolean()));
            orientations.add(Integer.valueOf(map.get(KeyNames.key(16)).asInt()));
            indices.add(Integer.valueOf(map.get(KeyNames.key(17)).asInt()));

            // Key 81 alone decides whether keys 82 and 83 are read. Without it the clip gets zoom
            // 1, stretch 1 and flag false, so hasScaling and hasStretch treat it as unchanged.
            if (map.map.containsKey(StringUtil.keyName(81))) {
                zooms.add(Float.valueOf(map.get(KeyNames.key(81)).asFloat()));
                stretches.add(Float.valueOf(map.get(KeyNames.key(82)).asFloat()));
                flags.add(Boolean.valueOf(map.get(KeyNames.key(83)).asBoolean()));
            } else {
                zooms.add(Float.valueOf(1.0F));
                stretches.add(Float.valueOf(1));
                flags.add(Boolean.valueOf(false));
            }

            // A missing opacity defaults to 1, the same value the spec constructor uses.
            if (map.map.containsKey(StringUtil.keyName(92))) {
                opacities.add(Float.valueOf(map.get(StringUtil.keyName(92)).asFloat()));
            } else {
                opacities.add(Float.valueOf(1.0F));
            }

            // Without a key 22 map the clip gets a default ParcelableData, so cells stays aligned
            // with the other lists.
            if (map.map.containsKey(KeyNames.key(22))) {
                cells.add(new ParcelableData(map.getMap(KeyNames.key(22))));
            } else {
                cells.add(new ParcelableData());
            }

            readKeyframe(map);
        }

        // Regions are optional. Each map uses "A" for id, "B" and "C" for the inclusive range, and
        // "D" for a float list whose length sets the values array length.
        if (bundle.map.containsKey(StringUtil.keyName(91))) {
            BundleList clipRegions = bundle.getList(StringUtil.keyName(91));

            for (int clipRegionsSize = clipRegions.items.size(), i = 0; i < clipRegionsSize; ++i) {
                DataBundle map = clipRegions.get(i).asMap();
                FrameRegion region = new FrameRegion();
                region.id = map.get("A").asInt();
                region.start = map.get("B").asFloat();
                region.end = map.get("C").asFloat();
                BundleList values = map.getList("D");
                int valueCount = values.items.size();
                region.values = new float[valueCount];

                for (int j = 0; j < valueCount; ++j) {
                    region.values[j] = values.get(j).asFloat();
                }

                regions.add(region);
            }
        }

        fixedScale = false;

        // The key 21 list splits clip 0 into consecutive pieces over its original trim range.
        // Entry 0 is never read, and entries 1 onward are fractions of that range. Each pass
        // duplicates clip i, then trims clip i from the previous end to the next fraction.
        if (bundle.map.containsKey(StringUtil.keyName(21))) {
            BundleList keys = bundle.getList(StringUtil.keyName(21));
            int keyframes = keys.items.size();

            if (keyframes > 1) {
                int last = keyframes - 1;

                float from = ((Float) trimStarts.get(0)).floatValue();
                float to = ((Float) trimEnds.get(0)).floatValue();
                float factor = to - from;
                float next = from;

                // Example: clip 0 trimmed 0.2..0.8 and keys [0, 0.5] give factor 0.6 and last 1.
                // Pass 0 duplicates the clip and sets clip 0 to 0.2..0.5. After the loop, clip 1
                // gets 0.5..0.8.
                for (int i = 0; i < last; ++i) {
                    duplicateFrame(i);
                    trimStarts.set(i, Float.valueOf(next));
                    trimEnds.set(i, Float.valueOf(from + (factor * keys.get(i + 1).asFloat())));
                    next = ((Float) trimEnds.get(i)).floatValue();
                }

                trimStarts.set(last, Float.valueOf(next));
                trimEnds.set(last, Float.valueOf(to));

                // A cropRatio of 0 counts as unset, so after a split it is fixed from the first
                // piece's aspect.
                if (cropRatio == 0) {
                    cropRatio = getAspectAt(0);
                }
            }

            // When key 21 is present, the top-level key 22 list replaces cells from index 0 in
            // order, entry i going to clip i.
            list = bundle.getList(KeyNames.key(22));

            for (int l = list.items.size(), i = 0; i < l; ++i) {
                DataBundle map = list.get(i).asMap();
                cells.set(i, new ParcelableData(map));
            }
        }
    }

    /**
     * A cropRatio of 0 means unset, so the value is derived from frame 0.
     */
    @Override
    public float getAspect() {
        return (cropRatio == 0) ? getAspectAt(0) : cropRatio;
    }

    /**
     * Sums getFrameUnits over every clip, so trims and stretches both count. An empty object gives
     * 0.
     */
    @Override
    public long getFrameDuration() {
        long duration = 0;

        for (int i = 0, l = stretches.size(); i < l; ++i) {
            duration += getFrameUnits(i);
        }

        return duration;
    }

    /**
     * Returns the largest tileSizes entry, or 0 when there are no clips.
     */
    @Override
    public int getFrameCount() {
        int count = 0;

        for (Object tileSize : tileSizes) {
            int size = ((Integer) tileSize).intValue();
            count = Math.max(count, size);
        }

        return count;
    }

    /**
     * Swaps the two indices in every per-clip list, inherited ones included, so both clips move
     * whole. Regions are left untouched.
     */
    @Override
    public void setSize(int index1, int index2) {
        StringUtil.swap(uris, index1, index2);
        StringUtil.swap(trimStarts, index1, index2);
        StringUtil.swap(trimEnds, index1, index2);
        StringUtil.swap(decoded, index1, index2);
        StringUtil.swap(hidden, index1, index2);
        StringUtil.swap(durations, index1, index2);
        StringUtil.swap(weights, index1, index2);
        StringUtil.swap(widths, index1, index2);
        StringUtil.swap(rotations, index1, index2);
        StringUtil.swap(endValues, index1, index2);
        StringUtil.swap(startValues, index1, index2);
        StringUtil.swap(easings, index1, index2);
        StringUtil.swap(tileSizes, index1, index2);
        StringUtil.swap(columns, index1, index2);
        StringUtil.swap(alphas, index1, index2);
        StringUtil.swap(delays, index1, index2);
        StringUtil.swap(mirrors, index1, index2);
        StringUtil.swap(orientations, index1, index2);
        StringUtil.swap(curves, index1, index2);
        StringUtil.swap(indices, index1, index2);
        StringUtil.swap(zooms, index1, index2);
        StringUtil.swap(stretches, index1, index2);
        StringUtil.swap(flags, index1, index2);
        StringUtil.swap(opacities, index1, index2);
        StringUtil.swap(cells, index1, index2);
    }

    /**
     * Becomes false as soon as any clip is both hidden and not decoded, the same test isSkipped
     * makes for one clip. No clips gives true.
     */
    @Override
    public boolean isReady() {
        for (int l = decoded.size(), i = 0; i < l; ++i) {
            boolean hidden = ((Boolean) this.hidden.get(i)).booleanValue();
            boolean decoded = ((Boolean) this.decoded.get(i)).booleanValue();

            if (hidden && !decoded) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first region whose inclusive start..end range holds the value, scanning in list
     * order, or -1 when none does. Overlapping regions resolve to the lowest index.
     */
    public int findIndexAt(float scale) {
        int index = -1;

        for (int i = 0, l = regions.size(); i < l; ++i) {
            if ((scale >= ((FrameRegion) regions.get(i)).start) &&
                (scale <= ((FrameRegion) regions.get(i)).end)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Maps -1 and indices at or past the end to null. Other negative indices still reach get and
     * throw.
     */
    public FrameRegion getRegion(int index) {
        return (index == -1 || index >= regions.size()) ? null : (FrameRegion) regions.get(index);
    }

    /**
     * A trim end of exactly 1.0 returns -1 instead of a length. Otherwise the fraction is
     * multiplied by the clip duration and truncated, so 0.5 of 4000 gives 2000.
     */
    public int getTrimEndMs(int index) {
        return (((Float) trimEnds.get(index)).floatValue() == 1.0F) ?
            -1 : (int) (((Float) trimEnds.get(index)).floatValue() * ((Long) durations.get(index)).floatValue());
    }

    /**
     * Divides the trimmed clip length by the clip's stretch and truncates. A 3000 clip at stretch
     * 0.5 gives 6000, and at stretch 2 gives 1500.
     */
    public int getFrameUnits(int frameIndex) {
        long duration = getClipDuration(frameIndex);
        double scale = ((Float) stretches.get(frameIndex)).floatValue();

        return (int) (duration / scale);
    }

    /** Output length in ms of the clips before index, as VideoTimeline.durationBefore. */
    public final int durationBefore(int index) {
        int sum = 0;
        // The i < uris.size() - 1 bound means the last clip is never counted. With three clips,
        // any index of 2 or more sums only clips 0 and 1.
        for (int i = 0; i < index && i < uris.size() - 1; i++) {
            sum += getFrameUnits(i);
        }
        return sum;
    }

    /**
     * Only positive results are scaled by 1000, so the -1 and 0 results of getTrimEndMs pass
     * through unchanged.
     */
    public long getTrimEndUs(int index) {
        long duration = getTrimEndMs(index);

        if (duration > 0) {
            duration *= 1000L;
        }

        return duration;
    }

    /**
     * A rotation that is not a multiple of 180 flips the ratio. With endValues 1920 and
     * startValues 1080, rotation 0 gives 1920/1080 ≈ 1.78, and rotation 90 gives 0.5625.
     */
    public float getAspectRatio(int frameIndex) {
        int rotation = ((Integer) rotations.get(frameIndex)).intValue();

        if (rotation % 180 != 0) {
            return ((Number) startValues.get(frameIndex)).intValue() / ((Number) endValues.get(frameIndex)).floatValue();
        } else {
            return ((Number) endValues.get(frameIndex)).intValue() / ((Number) startValues.get(frameIndex)).floatValue();
        }
    }

    /**
     * Walks clips in order, summing trimmed clip lengths. Each clip adds the part of the input
     * that falls inside it, divided by that clip's stretch. Example: clips of 1000 at stretch 1
     * and 2000 at stretch 0.5, input 1500: clip 0 adds 1000, and clip 1 adds 500/0.5 = 1000,
     * giving 2000.
     */
    public int frameIndexAt(int frameUnits) {
        int frameIndex = 0;
        int frameDuration = 0;
        int totalDuration = 0; // aggregate duration of all frames

        for (int l = stretches.size(), i = 0; i < l; ++i) {
            int duration = frameUnits - totalDuration;
            int screenDuration = getClipDuration(i);

            if (duration > screenDuration) {
                duration = screenDuration;
            }

            totalDuration += screenDuration;
            float factor = ((Float) stretches.get(i)).floatValue();
            frameDuration = (int) (duration / factor);
            frameIndex += frameDuration;

            // Stops once the input lies before the running total. An input past every clip
            // therefore sums all clips in full.
            if (frameUnits < totalDuration) {
                break;
            }
        }

        return frameIndex;
    }

    /**
     * Writes each clip as a map under the keys the DataBundle constructor reads, plus a cell map
     * per clip. Regions go under key 91 only when there are any.
     */
    @Override
    public DataBundle toBundle() {
        DataBundle bundle = super.toBundle();
        bundle.putNumber(KeyNames.key(71), 0);

        BundleList list = new BundleList();
        DataBundle map;

        for (int l = uris.size(), i = 0; i < l; ++i) {
            map = new DataBundle();
            map.putString(KeyNames.key(2), ((Uri) uris.get(i)).toString());
            map.putNumber(KeyNames.key(3), (Number) trimStarts.get(i));
            map.putNumber(KeyNames.key(4), (Number) trimEnds.get(i));
            map.putBoolean(KeyNames.key(5), ((Boolean) decoded.get(i)).booleanValue());
            map.putBoolean(KeyNames.key(6), ((Boolean) hidden.get(i)).booleanValue());
            map.putNumber(KeyNames.key(7), (Number) durations.get(i));
            map.putNumber(KeyNames.key(8), (Number) weights.get(i));
            map.putNumber(KeyNames.key(9), (Number) widths.get(i));
            map.putNumber(KeyNames.key(10), (Number) rotations.get(i));
            map.putNumber(KeyNames.key(11), (Number) tileSizes.get(i));
            map.putNumber(KeyNames.key(12), (Number) columns.get(i));
            map.putNumber(KeyNames.key(13), (Number) alphas.get(i));
            map.putNumber(KeyNames.key(14), (Number) delays.get(i));
            map.putBoolean(KeyNames.key(15), ((Boolean) mirrors.get(i)).booleanValue());
            map.putNumber(KeyNames.key(16), (Number) orientations.get(i));
            map.putNumber(KeyNames.key(17), (Number) indices.get(i));
            map.putNumber(KeyNames.key(81), (Number) zooms.get(i));
            map.putNumber(KeyNames.key(82), (Number) stretches.get(i));
            map.putBoolean(KeyNames.key(83), ((Boolean) flags.get(i)).booleanValue());
            map.putNumber(KeyNames.key(92), (Number) opacities.get(i));

            String cellKey = KeyNames.key(22);
            ParcelableData cell = (ParcelableData) cells.get(i);
            DataBundle cellMap = new DataBundle();
            // Cell maps hold the version under key 23 and the weights list under key 25. Key 26
            // holds the matrix and is written only when hasMatrix reports one.
            cellMap.putNumber(StringUtil.keyName(23), cell.version);
            BundleList cellValues = new BundleList();

            for (int j = 0, valueCount = cell.weights.length; j < valueCount; ++j) {
                cellValues.addValue(cell.weights[j]);
            }

            cellMap.map.put(StringUtil.keyName(25), cellValues);

            if (ParcelableDataCreator.hasMatrix(cell.matrix)) {
                BundleList cellMatrix = new BundleList();

                for (float value : cell.matrix) {
                    cellMatrix.addValue(value);
                }

                cellMap.map.put(StringUtil.keyName(26), cellMatrix);
            }

            map.map.put(cellKey, cellMap);
            writeKeyframe(i, map);
            list.add(map);
        }

        bundle.map.put(KeyNames.key(1), list);

        if (regions.size() > 0) {
            list = new BundleList();

            for (int l = regions.size(), i = 0; i < l; ++i) {
                FrameRegion region = (FrameRegion) regions.get(i);
                map = new DataBundle();
                // Region keys "A" to "D" must match the ones read in the DataBundle constructor.
                map.putNumber("A", region.id);
                map.putNumber("B", region.start);
                map.putNumber("C", region.end);
                BundleList regionValues = new BundleList();

                for (int j = 0, valueCount = region.values.length; j < valueCount; ++j) {
                    regionValues.addValue(region.values[j]);
                }

                map.map.put("D", regionValues);
                list.add(map);
            }

            bundle.map.put(StringUtil.keyName(91), list);
        }

        return bundle;
    }

    /**
     * True when any clip's zoom differs from 1 by exact float comparison, false for no clips.
     */
    public boolean hasScaling() {
        for (Object zoom : zooms) {
            if (((Float) zoom).floatValue() != 1.0F) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks stretch, zoom and opacity, in that order of locals, for exact equality with 1.0. Even
     * a tiny difference makes the clip non-identity.
     */
    public boolean isIdentity(int frameIndex) {
        float zoom = ((Float) stretches.get(frameIndex)).floatValue();
        float scale = ((Float) zooms.get(frameIndex)).floatValue();
        float opacity = ((Float) opacities.get(frameIndex)).floatValue();
        return (zoom == 1.0F && scale == 1.0F && opacity == 1.0F);
    }

    /**
     * Adds orientation and rotation before the modulo. So 90 + 90 = 180 is not rotated, 90 + 0 is
     * rotated, and -90 gives -90 % 180 = -90, which also counts as rotated.
     */
    public boolean isRotated(int index) {
        int orientation = ((Integer) orientations.get(index)).intValue();
        int rotation = ((Integer) rotations.get(index)).intValue();
        rotation = (orientation + rotation) % 180;

        return rotation != 0;
    }

    /**
     * The inverse walk of frameIndexAt. It sums getFrameUnits lengths and multiplies each clip's
     * covered part by its stretch. With the same two clips, input 2000 gives 1000 + 1000 × 0.5 =
     * 1500.
     */
    public int getStartTicks(int frameUnits) {
        int frameIndex = 0;
        int frameDuration = 0;
        int totalDuration = 0; // aggregate duration of all frames

        for (int l = stretches.size(), i = 0; i < l; ++i) {
            int duration = frameUnits - totalDuration;
            int screenDuration = getFrameUnits(i);

            if (duration > screenDuration) {
                duration = screenDuration;
            }

            totalDuration += screenDuration;
            float factor = ((Float) stretches.get(i)).floatValue();
            frameDuration = (int) (duration * factor);
            frameIndex += frameDuration;

            if (frameUnits < totalDuration) {
                break;
            }
        }

        return frameIndex;
    }

    /**
     * Whenever hasClips() is true the stored opacity is ignored and 1 is returned.
     */
    public float getOpacity(int frameIndex) {
        return hasClips() ? 1.0F : ((Float) opacities.get(frameIndex)).floatValue();
    }

    /**
     * Multiplies the curve's width by startValues and its height by endValues, truncating both.
     * Width 0.5 with 1920 gives 960, and height 0.25 with 1080 gives 270. A rotated clip returns
     * (960, 270), and an unrotated one returns (270, 960).
     */
    public CodePair getOffset(int keyIndex) {
        boolean angle = isRotated(keyIndex);
        float keyWidth = ((CurvePoints) curves.get(keyIndex)).maxX() - ((CurvePoints) curves.get(keyIndex)).minX();
        float keyHeight = ((CurvePoints) curves.get(keyIndex)).maxY() - ((CurvePoints) curves.get(keyIndex)).points[5];
        int keyStartX = (int) (keyWidth * ((Number) startValues.get(keyIndex)).floatValue());
        int keyStartY = (int) (keyHeight * ((Number) endValues.get(keyIndex)).floatValue());

        return angle ? new CodePair(keyStartX, keyStartY) : new CodePair(keyStartY, keyStartX);
    }

    /**
     * True when any clip's stretch differs from exactly 1, false for no clips.
     */
    public boolean hasStretch() {
        for (Object stretch : stretches) {
            if (((Float) stretch).floatValue() != 1.0F) {
                return true;
            }
        }

        return false;
    }

    /**
     * A trim start of exactly 0 returns -1. Otherwise the fraction times the duration is
     * truncated, so 0.25 of 4000 gives 1000.
     */
    public int getTrimStartMs(int index) {
        return (((Float) trimStarts.get(index)).floatValue() == 0) ?
            -1 : (int) (((Float) trimStarts.get(index)).floatValue() * ((Long) durations.get(index)).floatValue());
    }

    public boolean isSkipped(int frameIndex) {
        boolean hidden = ((Boolean) this.hidden.get(frameIndex)).booleanValue();
        boolean decoded = ((Boolean) this.decoded.get(frameIndex)).booleanValue();

        return hidden && !decoded;
    }

    /**
     * Counts clips by the uris list, which every per-clip list should match in length.
     */
    public boolean hasMultipleFrames() {
        return uris.size() > 1;
    }

    /**
     * Inserts a copy of clip index at index + 1 in every per-clip list, shifting later clips up by
     * one. Boxed values and the Uri are shared, which is harmless since they are immutable. Curve
     * points and cell data get new objects so edits to one clip do not reach the other.
     */
    public void duplicateFrame(int index) {
        uris.add(index + 1, uris.get(index));
        trimStarts.add(index + 1, trimStarts.get(index));
        trimEnds.add(index + 1, trimEnds.get(index));
        decoded.add(index + 1, decoded.get(index));
        hidden.add(index + 1, hidden.get(index));
        durations.add(index + 1, durations.get(index));
        weights.add(index + 1, weights.get(index));
        widths.add(index + 1, widths.get(index));
        rotations.add(index + 1, rotations.get(index));
        endValues.add(index + 1, endValues.get(index));
        startValues.add(index + 1, startValues.get(index));
        easings.add(index + 1, easings.get(index));
        tileSizes.add(index + 1, tileSizes.get(index));
        columns.add(index + 1, columns.get(index));
        alphas.add(index + 1, alphas.get(index));
        delays.add(index + 1, delays.get(index));
        mirrors.add(index + 1, mirrors.get(index));
        orientations.add(index + 1, orientations.get(index));

        CurvePoints curve = (CurvePoints) curves.get(index);
        CurvePoints curveCopy = new CurvePoints();
        // Copies only as many points as the shorter of the two arrays holds. Any extra slots in
        // the new curve keep their default values.
        int pointCount = Math.min(curve.points.length, curveCopy.points.length);

        for (int i = 0; i < pointCount; ++i) {
            curveCopy.points[i] = curve.points[i];
        }

        curves.add(index + 1, curveCopy);
        indices.add(index + 1, indices.get(index));
        zooms.add(index + 1, zooms.get(index));
        stretches.add(index + 1, stretches.get(index));
        flags.add(index + 1, flags.get(index));
        opacities.add(index + 1, opacities.get(index));

        ParcelableData cell = (ParcelableData) cells.get(index);
        ParcelableData cellCopy = new ParcelableData();
        cellCopy.version = cell.version;
        // Weights get a fresh array of the same length, while the matrix is copied into the new
        // cell's own array up to the shorter length.
        cellCopy.weights = new float[cell.weights.length];

        for (int i = 0, valueCount = cell.weights.length; i < valueCount; ++i) {
            cellCopy.weights[i] = cell.weights[i];
        }

        int matrixSize = Math.min(cellCopy.matrix.length, cell.matrix.length);

        for (int i = 0; i < matrixSize; ++i) {
            cellCopy.matrix[i] = cell.matrix[i];
        }

        cells.add(index + 1, cellCopy);
    }

    /**
     * Can return true only while isReady() is false. In that case any of the listed conditions, or
     * any opacity other than exactly 1, is enough. Once every hidden clip is decoded, the result
     * is false regardless of the other settings.
     */
    public boolean needsRendering() {
        if (!isReady()) {
            if (hasMultipleFrames() || hasClips() || hasStretch() ||
                hasScaling() || looping2) {
                return true;
            }

            for (Object opacity : opacities) {
                if (((Float) opacity).floatValue() != 1.0F) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only positive results are scaled by 1000, so the -1 sentinel from getTrimStartMs stays -1.
     */
    public long getTrimStartUs(int index) {
        long duration = getTrimStartMs(index);

        if (duration > 0) {
            duration *= 1000L;
        }

        return duration;
    }

    /**
     * A trim fraction of 0 or less means no trim on that side, so the end falls back to the full
     * duration. With duration 4000, trims 0.25..0.75 give 3000 − 1000 = 2000, and trims 0.25..0
     * give 4000 − 1000 = 3000.
     */
    public int getClipDuration(int index) {
        int startScreen = (((Float) trimStarts.get(index)).floatValue() > 0.0F) ?
                (int) (((Float) trimStarts.get(index)).floatValue() * ((Long) durations.get(index)).floatValue()) : 0;
        int endScreen = (((Float) trimEnds.get(index)).floatValue() > 0.0F) ?
                (int) (((Float) trimEnds.get(index)).floatValue() * ((Long) durations.get(index)).floatValue()) :
                (int) ((Long) durations.get(index)).longValue();

        return endScreen - startScreen;
    }

    /**
     * Indices past the end fall back to the last cell. With no cells, or with a negative index,
     * get throws.
     */
    public ParcelableData getCell(int tileIndex) {
        return (tileIndex < cells.size()) ?
            (ParcelableData) cells.get(tileIndex) :
            (ParcelableData) cells.get(cells.size() - 1);
    }

    /**
     * A non-zero rate defers to the superclass. Otherwise the result starts at 25, rises to the
     * largest truncated stretch × weight, and is capped at 32. Weight 30 at stretch 0.5 gives 15,
     * so the result stays 25. Weight 60 at stretch 1 gives 60, which is capped to 32.
     */
    @Override
    public byte getFps() {
        if (rate != 0) {
            return super.getFps();
        }

        int fps = 25;

        for (int i = 0, l = stretches.size(); i < l; ++i) {
            double fpsFactor = ((Double) weights.get(i)).doubleValue();
            double stretch = ((Float) stretches.get(i)).doubleValue();
            fps = Math.max(fps, (int) (stretch * fpsFactor));
        }

        return (fps > 32) ? 32 : (byte) fps;
    }

    @Override
    public int getClipCount() {
        return uris.size();
    }

    /**
     * Multiplies the curve's own ratio by the clip's ratio, both oriented by isRotated. Unrotated,
     * a 1 × 1 curve span with endValues 1920 and startValues 1080 gives 1 × 1920/1080 ≈ 1.78.
     */
    @Override
    public float getAspectAt(int keyIndex) {
        boolean angle = isRotated(keyIndex);
        float keyAspectRatio = angle ?
            (((CurvePoints) curves.get(keyIndex)).maxX() - ((CurvePoints) curves.get(keyIndex)).minX()) /
            (((CurvePoints) curves.get(keyIndex)).maxY() - ((CurvePoints) curves.get(keyIndex)).points[5]):
            (((CurvePoints) curves.get(keyIndex)).maxY() - ((CurvePoints) curves.get(keyIndex)).points[5]) /
            (((CurvePoints) curves.get(keyIndex)).maxX() - ((CurvePoints) curves.get(keyIndex)).minX());
        float ratioZoom = keyAspectRatio * ((isRotated(keyIndex)) ?
            ((Number) startValues.get(keyIndex)).intValue() /
            ((Number) endValues.get(keyIndex)).floatValue() :
            ((Number) endValues.get(keyIndex)).intValue() /
            ((Number) startValues.get(keyIndex)).floatValue());

        return ratioZoom;
    }

    /**
     * When reversed is set the result is always false. Any overlay makes it true. Otherwise it
     * looks for curve, region, cell or matrix content, a first clip whose pitch is not 1, or
     * scaling.
     */
    @Override
    public boolean hasFrames() {
        if (!reversed) {
            if (overlays.size() <= 0) {
                for (Object curve : curves) {
                    if (((CurvePoints) curve).isEdited()) {
                        return true;
                    }
                }

                for (Object region : regions) {
                    if (((FrameRegion) region).id > 0) {
                        return true;
                    }
                }

                for (Object cell : cells) {
                    if (((ParcelableData) cell).version > 0) {
                        return true;
                    }
                }

                for (Object cell : cells) {
                    if (ParcelableDataCreator.hasMatrix(((ParcelableData) cell).matrix)) {
                        return true;
                    }
                }

                // Because && binds tighter than ||, hasScaling() is consulted whenever there are
                // no clips or the first clip's pitch is exactly 1.
                return clips.size() > 0 && ((AudioEditState) clips.get(0)).pitch != 1.0F || hasScaling();
            }

            return true;
        }

        return false;
    }

    /**
     * Removes one entry from every per-clip list, inherited ones included. An out-of-range index
     * throws at the uris removal before any list changes, so the lists stay aligned.
     */
    public void removeFrame(int frameIndex) {
        uris.remove(frameIndex);
        trimStarts.remove(frameIndex);
        trimEnds.remove(frameIndex);
        decoded.remove(frameIndex);
        hidden.remove(frameIndex);
        durations.remove(frameIndex);
        weights.remove(frameIndex);
        widths.remove(frameIndex);
        rotations.remove(frameIndex);
        endValues.remove(frameIndex);
        startValues.remove(frameIndex);
        easings.remove(frameIndex);
        tileSizes.remove(frameIndex);
        columns.remove(frameIndex);
        alphas.remove(frameIndex);
        delays.remove(frameIndex);
        mirrors.remove(frameIndex);
        orientations.remove(frameIndex);
        curves.remove(frameIndex);
        indices.remove(frameIndex);
        zooms.remove(frameIndex);
        stretches.remove(frameIndex);
        flags.remove(frameIndex);
        opacities.remove(frameIndex);
        cells.remove(frameIndex);
    }

    /**
     * Divides the total scaled length from getFrameDuration by getFrameInterval and truncates. A
     * total of 10000 with an interval of 40 gives 250.
     */
    @Override
    public int getMode() {
        long duration = getFrameDuration();
        double interval = getFrameInterval();
        int frames = (int) (duration / interval);

        return frames;
    }

    /**
     * fixedScale pins the factor at 1.0 whatever the superclass would report.
     */
    @Override
    public double getSpeedFactor() {
        return fixedScale ? 1.0D : super.getSpeedFactor();
    }

    /**
     * The parcel arrives under the parameter name in. Values follow the superclass part in the
     * order the Parcel constructor reads them. Any reordering here must be matched there.
     */
    @Override
    public void writeToParcel(Parcel in, int flags) {
        super.writeToParcel(in, flags);

        // Only the trimStarts count is written, but each loop writes its own list's full size.
        // Every per-clip list must therefore hold exactly this many entries, or the reader goes
        // out of step.
        int clipCount = trimStarts.size();

        in.writeByte((byte) clipCount);

        for (Object trimStart : trimStarts) {
            in.writeFloat(((Float) trimStart).floatValue());
        }

        for (Object trimEnd : trimEnds) {
            in.writeFloat(((Float) trimEnd).floatValue());
        }

        for (Object decoded : decoded) {
            in.writeByte((byte) (((Boolean) decoded).booleanValue() ? 1 : 0));
        }

        for (Object hidden : hidden) {
            in.writeByte((byte) (((Boolean) hidden).booleanValue() ? 1 : 0));
        }

        for (Object duration : durations) {
            in.writeLong(((Long) duration).longValue());
        }

        for (Object weight : weights) {
            in.writeDouble(((Double) weight).doubleValue());
        }

        for (Object width : widths) {
            in.writeInt(((Integer) width).intValue());
        }

        for (Object rotation : rotations) {
            in.writeInt(((Integer) rotation).intValue());
        }

        for (Object tileSize : tileSizes) {
            in.writeInt(((Integer) tileSize).intValue());
        }

        for (Object column : columns) {
            in.writeInt(((Integer) column).intValue());
        }

        for (Object alpha : alphas) {
            in.writeByte(((Byte) alpha).byteValue());
        }

        for (Object delay : delays) {
            in.writeInt(((Integer) delay).intValue());
        }

        for (Object uri : uris) {
            in.writeParcelable((Uri) uri, flags);
        }

        for (Object mirror : mirrors) {
            in.writeByte((byte) (((Boolean) mirror).booleanValue() ? 1 : 0));
        }

        for (Object orientation : orientations) {
            in.writeInt(((Integer) orientation).intValue());
        }

        for (Object index : indices) {
            in.writeInt(((Integer) index).intValue());
        }

        for (Object zoom : zooms) {
            in.writeFloat(((Float) zoom).floatValue());
        }

        for (Object stretch : stretches) {
            in.writeFloat(((Float) stretch).floatValue());
        }

        for (Object flag : this.flags) {
            in.writeByte((byte) (((Boolean) flag).booleanValue() ? 1 : 0));
        }

        for (Object opacity : opacities) {
            in.writeFloat(((Float) opacity).floatValue());
        }

        for (Object cell : cells) {
            in.writeParcelable((ParcelableData) cell, flags);
        }

        // The region count is written as a full int, separate from the clip count.
        clipCount = regions.size();

        in.writeInt(clipCount);

        for (Object region : regions) {
            in.writeParcelable((FrameRegion) region, flags);
        }

        in.writeByte((byte) (this.fixedScale ? 1 : 0));
    }

    /**
     * Returns the largest columns entry, or 0 when there are no clips.
     */
    @Override
    public int getHeight() {
        int maxHeight = 0;

        for (Object maxCont : columns) {
            int cont = ((Integer) maxCont).intValue();
            maxHeight = Math.max(maxHeight, cont);
        }

        return maxHeight;
    }

    /**
     * Takes the smaller of startValues and endValues per clip, keeps the largest of those, and
     * clamps the result to 144..1080. Clips of 1920×1080 and 720×1280 give 1080 and 720, so the
     * result is 1080. No clips gives 0, which is raised to 144.
     */
    @Override
    public int getWidth() {
        int maxWidth = 0;

        for (int i = 0, l = endValues.size(); i < l; ++i) {
            int keyStartX = ((Number) startValues.get(i)).intValue();
            int keyEndX = ((Number) endValues.get(i)).intValue();
            maxWidth = Math.max(maxWidth, Math.min(keyStartX, keyEndX));
        }

        return (maxWidth > 1080) ? 1080 : (maxWidth < 144 ? 144 : maxWidth);
    }
}
