package app.media;

/** What a Topics API request asks for: the calling ads SDK and whether to record the call. */
public final class TopicsParams {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsParams(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
