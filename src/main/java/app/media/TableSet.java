package app.media;

/** The shared empty set of SetBuilder. */
public final class TableSet {
    public static final ImmutableHashSet EMPTY = RegularImmutableSet.EMPTY;
}
