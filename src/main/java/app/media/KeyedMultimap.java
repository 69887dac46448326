package app.media;

/**
 * A multimap keeping a running count of all its values in sizeCounter.
 */
public class KeyedMultimap {
    public SizeCounter sizeCounter;
}
