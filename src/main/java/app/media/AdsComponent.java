package app.media;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/** The ads SDK's shared parts: error reporter, event tracker, ad URL matcher and clock. */
public final class AdsComponent {
    public static final AdsComponent INSTANCE = new AdsComponent();
    public static final AdsComponent instance = INSTANCE;

    public final ErrorReporter reporter = ErrorReporter.INSTANCE;
    public final EventTracker tracker = new EventTracker();
    public final AdUrlMatcher matcher = new AdUrlMatcher();
    /** Milliseconds since boot. */
    public final Function0<Long> clock = SystemClock::elapsedRealtime;
}
