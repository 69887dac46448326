package app.media;

/**
 * The state of the active network: connected, validated (has working internet), metered, and
 * not roaming. UNSPECIFIED stands for a state nobody reported.
 */
public final class NetworkState {
    public static final NetworkState UNSPECIFIED = new NetworkState(false, false, false, false);

    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }
}
