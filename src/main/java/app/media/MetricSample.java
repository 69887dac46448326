/*
 * Holds one metric sample: an int metric type, a ByteData payload and a timestamp, with a
 * bitField. dynamicMethod answers request kinds around a default instance registered at class
 * load; its layout array includes MetricTypes.SAMPLE_VERIFIER and case 4 wraps the default in a
 * SampleBuilder.
 */
package app.media;

public final class MetricSample extends MessageBase {

    private static final MetricSample DEFAULT_INSTANCE;
    private int bitField;
    private int metricType;
    private ByteData payload = ByteData.EMPTY;
    private long timestamp;
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(MetricSample.DEFAULT_INSTANCE, "", new Object[]{"", "", MetricTypes.SAMPLE_VERIFIER, "", ""});
            case 3:
                return new MetricSample();
            case 4:
                return new SampleBuilder(MetricSample.DEFAULT_INSTANCE);
            case 5:
                return MetricSample.DEFAULT_INSTANCE;
            case 6:
                // Checked twice, outside and inside the class lock, so concurrent first callers
                // create just one parser and later callers skip the lock.
                if (PARSER == null) {
                    synchronized (MetricSample.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(MetricSample.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        MetricSample metricSample = new MetricSample();
        DEFAULT_INSTANCE = metricSample;
        MessageBase.registerDefaultInstance(MetricSample.class, metricSample);
    }
}
