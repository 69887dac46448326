/*
 * Sends each sample and its timestamp to the host's sink through SampleUtils.writeSample. As a
 * Transformer it returns its input unchanged, after a cast that throws for anything that is not an
 * EntryKey.
 */
package app.media;

public final class SampleSink implements SampleConsumer, Transformer {

    public final SampleHost host;

    public SampleSink(SampleHost host) {
        this.host = host;
    }

    @Override
    public void onSample(long timestampUs, ParsableBytes sample) {
        SampleUtils.writeSample(timestampUs, sample, host.sink);
    }

    @Override
    public Object apply(Object obj) {
        EntryKey key = (EntryKey) obj;
        return key;
    }
}
