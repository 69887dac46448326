package app.media;

/**
 * Holds the device language read at start (code) and the helpers that join coroutine contexts.
 */
public class AppLanguage {
    public static String code;
    public static final PoolHolder DEFAULT = new PoolHolder(1);
    public final int kind;

    public AppLanguage(int kind) {
        this.kind = kind;
    }

    public static final CoroutineParams combine(CoroutineParams context, CoroutineParams other) {
        return context.plus(other);
    }

    public static final CoroutineParams createScope(CoroutineParams job, CoroutineParams dispatcher) {
        return job.plus(dispatcher);
    }

    public static final CoroutineParams createParams(CoroutineParams job, CoroutineParams dispatcher) {
        return job.plus(dispatcher);
    }

    public static final CoroutineParams createCoroutineParams(CoroutineParams job, CoroutineParams context) {
        return job.plus(context);
    }

    public static final CoroutineParams createCoroutineParams(CoroutineParams job, kotlin.coroutines.CoroutineContext context) {
        return job.plus(CoroutineParams.of(context));
    }

    public static final CoroutineParams bindTo(CoroutineParams job, CoroutineParams context) {
        return job.plus(context);
    }

    /** The given job replaces the one in context. */
    public static final CoroutineParams withJob(CoroutineParams job, CoroutineParams context) {
        return context.plus(job);
    }

    /** How many drawn frames may wait in the encoder before draining blocks. */
    public static final int now() {
        return EncoderSettings.maxPendingFrames();
    }
}
