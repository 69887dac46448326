package app.media;

/** A multimap whose entries' value collections are counted in sizeCounter. */
public class EntryMultimap {
    public MultimapSizeCounter sizeCounter;
}
