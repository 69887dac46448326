package app.media;

/**
 * The ads debug-logging switch; off unless turned on at run time.
 */
public final class DebugFlag {
    public static final DebugFlag INSTANCE = new DebugFlag();

    public volatile Boolean value = Boolean.FALSE;

    public final Object get() {
        return this.value;
    }
}
