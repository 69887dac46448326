package app.media;

public final class MetricTypes {
    public static final FieldType SAMPLE_VERIFIER = new FieldType(5);
}
