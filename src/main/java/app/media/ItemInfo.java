/*
 * Holds one item's layout numbers together with a fragment and its start and end lifecycle states.
 * Both constructors that take arguments store key as width, set both states to RESUMED and differ
 * only in hasOverflow.
 */
package app.media;

public final class ItemInfo {

    public int padding;

    public int width;

    public int margin;

    public int rowCount;

    public int columnCount;

    public boolean hasOverflow;

    public LifecycleState startState;

    public LifecycleState endState;

    public Fragment layoutSpec;

    public ItemInfo(int key, Fragment value) {
        width = key;
        layoutSpec = value;
        hasOverflow = false;
        LifecycleState resumed = LifecycleState.RESUMED;
        endState = startState = resumed;
    }

    public ItemInfo(int key, Fragment value, int v) {
        width = key;
        layoutSpec = value;
        // The three-argument form is the only one that sets hasOverflow to true.
        hasOverflow = true;
        LifecycleState resumed = LifecycleState.RESUMED;
        endState = startState = resumed;
    }

    public ItemInfo() {
    }

}
