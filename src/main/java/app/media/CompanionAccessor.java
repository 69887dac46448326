package app.media;

/** The result callback a pending launcher is rebound to: it hands results to holder. */
public final class CompanionAccessor {
    public final TaggedHolder holder;

    public CompanionAccessor(TaggedHolder holder) {
        this.holder = holder;
    }
}
