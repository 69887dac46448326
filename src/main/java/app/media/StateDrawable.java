package app.media;

/**
 * A holder of one target, its role picked by kind. Kind 11: the scroll listener of the timeline
 * strip (TimelineScrollView.listener); target is its TimelineFragment.
 */
public final class StateDrawable implements Marker {
    public final int kind;
    public final Object target;

    public StateDrawable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
