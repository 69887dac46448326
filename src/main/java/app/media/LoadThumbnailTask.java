/*
 * Task bound to a TrimActivity and its item list. C builds a copy with a new continuation, and m
 * creates that copy and runs its a with Unit.INSTANCE, so each run works on a fresh instance
 * sharing the same activity and list. a passes the application context and the first FrameSpec's
 * uri to VideoMediaHelper.moveVideoToGallery.
 */
package app.media;

import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

import kotlin.Unit;
import V.DyB;
import V.gko;
import V.gmj;
import V.qmr;
import V.wj;

/**
 * Suspend lambda (arity 2) used by {@code TrimActivity}; returns the VideoMediaHelper result for
 * the first selected uri, or null on failure.
 */
public final class LoadThumbnailTask extends DyB implements qmr {
    public final TrimActivity activity;
    public final ArrayList items;

    public LoadThumbnailTask(TrimActivity activity, ArrayList items, gko continuation) {
        super(2, continuation);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final gko C(gko continuation, Object obj) {
        return new LoadThumbnailTask(this.activity, this.items, continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        gmj scope = (gmj) obj;
        return ((LoadThumbnailTask) C((gko) obj2, scope)).a(Unit.INSTANCE);
    }

    @Override
    public final Object a(Object obj) {
        wj.go(obj);
        try {
            // Only items.get(0) is read. An empty list's IndexOutOfBoundsException, or a
            // ClassCastException from a non-FrameSpec element, is caught and turned into null like
            // any other failure.
            return VideoMediaHelper.moveVideoToGallery(this.activity.getApplicationContext(), ((FrameSpec) this.items.get(0)).uri);
        } catch (Exception unused) {
            return null;
        }
    }
}
