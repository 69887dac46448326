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
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Only a connected metered network lets the work run; any other state holds it back.
        if (state.connected && state.metered) {
            return false;
        }
        return true;
    }
}
