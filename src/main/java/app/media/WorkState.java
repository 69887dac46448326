package app.media;

/** What a unit of work needs before it may run. */
public final class WorkState {
    public final Constraints constraints = new Constraints();

    /** requiredNetworkType: 4 a network that is not roaming, 5 an unmetered one. */
    public static final class Constraints {
        public int requiredNetworkType;
    }
}
