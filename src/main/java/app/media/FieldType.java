package app.media;

/**
 * Marks an enum field in a message layout; kind tells which enum's numbers it takes.
 */
public final class FieldType {
    public static final FieldType RETRY_POLICY_VERIFIER = new FieldType(0);
    public static final FieldType DEVICE_STATUS_VERIFIER = new FieldType(1);
    public static final FieldType DEVICE_STATUS_EXTRA_VERIFIER = new FieldType(2);
    public static final FieldType SESSION_METRICS_VERIFIER = new FieldType(3);
    public static final FieldType SESSION_STATS_VERIFIER = new FieldType(4);

    public final int kind;

    public FieldType(int kind) {
        this.kind = kind;
    }
}
