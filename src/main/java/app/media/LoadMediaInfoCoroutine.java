/*
 * Coroutine body that reads media info for a TrimDialog's media URI and copies the numbers into
 * the dialog and a shared IntRef. C builds a fresh instance for a new completion, and a does the
 * work, returning Boolean.FALSE when reading fails and Boolean.TRUE after the fields are written.
 */
package app.media;

import android.content.Context;

import kotlin.Unit;
import V.DyB;
import kotlin.jvm.internal.Ref;
import V.gko;
import V.qmr;

public final class LoadMediaInfoCoroutine extends DyB implements qmr {
    public final TrimDialog dialog;
    public final Ref.IntRef infoHolder;

    public LoadMediaInfoCoroutine(TrimDialog dialog, Ref.IntRef infoHolder, gko continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.infoHolder = infoHolder;
    }

    @Override
    public final gko C(gko completion, Object value) {
        return new LoadMediaInfoCoroutine(this.dialog, this.infoHolder, completion);
    }

    @Override
    public final Object a(Object result) {
        AdsUtils.rethrowIfError(result);
        TrimDialog dlg = this.dialog;
        Context ctx = dlg.getContext();
        double[] info = ExportHelper.readMediaInfo(ctx, dlg.trimState.media.uri);
        // A zero first entry counts as failure, so durationMs, stepSize and the holder keep their
        // previous values.
        if (info[0] == 0.0) {
            return Boolean.FALSE;
        }
        dlg.durationMs = (int) info[4];
        this.infoHolder.element = (int) info[6];
        // Example: info[7] = 30 and info[4] = 10000 give 1200 / 30 / 10000 = 0.004.
        dlg.stepSize = (float) (1200 / info[7] / info[4]);
        return Boolean.TRUE;
    }

    @Override
    public final Object m(Object p1, Object p2) {
        final KeyProvider keyProvider = (KeyProvider) p1;
        // A fresh instance is built for each call, then run with Unit.INSTANCE as its result.
        return ((LoadMediaInfoCoroutine) C((gko) p2, keyProvider)).a(Unit.INSTANCE);
    }
}
