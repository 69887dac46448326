package app.media;

public final class MeteredNetworkController extends ConstraintController {
    static {
        TrackerLog.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public MeteredNetworkController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean meetsCriteria(WorkState spec) {
        // Applies only to work whose required network type is 5.
        return spec.constraints.requiredNetworkType == 5;
    }

    @Override
    public final boolean isSatisfied(Object value) {
        NetworkState state = (NetworkState) value;
        // Unsatisfied only when connected and metered; a disconnected state counts as satisfied.
        if (state.connected && state.metered) {
            return false;
        }
        return true;
    }
}
