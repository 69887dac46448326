/*
 * Checks one AnimatedFrames selection for a TrimActivity and answers with a Boolean. C and m clone
 * the task with a new continuation and run a with Unit.INSTANCE, so each invocation works on a
 * fresh instance sharing the same activity and selection. a looks only at index 0 and ignores
 * every later clip.
 */
package app.media;

import android.content.Context;

import com.talribex.videoeditor.activity.TrimActivity;

import kotlin.Unit;
import V.DyB;
import V.gko;
import V.gmj;
import V.qmr;
import V.wj;

/**
 * Suspend lambda (arity 2) used by {@code TrimActivity}; checks that the first clip's metadata
 * loads and its size is positive.
 */
public final class TrimValidationTask extends DyB implements qmr {
    public final TrimActivity activity;
    public final AnimatedFrames selection;

    public TrimValidationTask(TrimActivity activity, AnimatedFrames selection, gko continuation) {
        super(2, continuation);
        this.activity = activity;
        this.selection = selection;
    }

    @Override
    public final gko C(gko continuation, Object obj) {
        return new TrimValidationTask(this.activity, this.selection, continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        gmj scope = (gmj) obj;
        return ((TrimValidationTask) C((gko) obj2, scope)).a(Unit.INSTANCE);
    }

    @Override
    public final Object a(Object obj) {
        wj.go(obj);
        Context applicationContext = this.activity.getApplicationContext();
        AnimatedFrames frames = this.selection;
        // The && order matters: metadata is loaded first, and the end and start values at index 0
        // are read only if loading returns true. Unlike in TrimUriResolver, an exception from the
        // load or from unboxing is not caught here and leaves a.
        return ExportHelper.loadClipMetadata(applicationContext, frames, 0) && ((Number) frames.endValues.get(0)).intValue() > 0 && ((Number) frames.startValues.get(0)).intValue() > 0 ? Boolean.TRUE : Boolean.FALSE;
    }
}
