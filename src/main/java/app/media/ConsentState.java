package app.media;

/**
 * The user's ads consent. initialized is set once the consent information has loaded; until then
 * ad requests are restricted.
 */
public final class ConsentState extends ListMergeState {
    public static final ConsentState INSTANCE = new ConsentState();

    public volatile boolean initialized;

    public final boolean isRestricted() {
        return !this.initialized;
    }
}
