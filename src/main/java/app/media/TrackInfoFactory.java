package app.media;

/** Builds the selectable items of one renderer's track group, given each track's support. */
public interface TrackInfoFactory {
    ItemList buildTasks(int rendererIndex, TrackGroupInfo group, int[] supports);
}
