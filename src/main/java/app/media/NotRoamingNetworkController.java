package app.media;

public final class NotRoamingNetworkController extends ConstraintController {
    static {
        TrackerLog.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NotRoamingNetworkController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean meetsCriteria(WorkState spec) {
        // Applies only to work whose required network type is 4.
        return spec.constraints.requiredNetworkType == 4;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Returns false when both connected and notRoaming are true; every other state holds the
        // work back.
        if (state.connected && state.notRoaming) {
            return false;
        }
        return true;
    }
}
