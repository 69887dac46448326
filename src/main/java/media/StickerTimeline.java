/*
 * Adapts the timeline base class to a project that holds only text: frame and clip counts are
 * zero, it always reports ready, and the canvas is fixed at 720 by 720 with aspect 1. It can be
 * rebuilt from a Parcel through CREATOR.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.Preconditions2;
import app.media.Timeline2;

/**
 * The story sticker editor's project: no clips and no frames, only the one text overlay on a
 * square canvas.
 */
public final class StickerTimeline extends Timeline2 {

    public StickerTimeline() {
    }

    public StickerTimeline(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final float getAspect() {
        return 1.0f;
    }

    @Override
    public final long getFrameDuration() {
        return 0;
    }

    @Override
    public final int getFrameCount() {
        return 0;
    }

    @Override
    public final void setSize(int from, int to) {
        // Moves the entry at index from to index to in all four parallel lists together, so the
        // values that belong to one item stay at the same index across them.
        Preconditions2.moveItem(this.startValues, from, to);
        Preconditions2.moveItem(this.endValues, from, to);
        Preconditions2.moveItem(this.easings, from, to);
        Preconditions2.moveItem(this.curves, from, to);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int getClipCount() {
        return 0;
    }

    @Override
    public final float getAspectAt(int position) {
        return getAspect();
    }

    @Override
    public final boolean hasFrames() {
        return false;
    }

    @Override
    public final int getMode() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 720;
    }

    @Override
    public final int getHeight() {
        return 720;
    }

    /**
     * This is Android's unparceling hook; it delegates to the Parcel constructor, which leaves the
     * reading to the base class.
     */
    public static final Parcelable.Creator<StickerTimeline> CREATOR = new Parcelable.Creator<StickerTimeline>() {
        @Override
        public StickerTimeline createFromParcel(Parcel parcel) {
            return new StickerTimeline(parcel);
        }

        @Override
        public StickerTimeline[] newArray(int size) {
            return new StickerTimeline[size];
        }
    };
}
