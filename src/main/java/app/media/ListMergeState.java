package app.media;

/**
 * What the consent setup (ListMerger) leaves: the results of its two lookups, and started once
 * both have arrived.
 */
public class ListMergeState {
    public Object firstResult;
    public Object pendingValue;
    public boolean started;
}
