package app.media;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsRequests {

    public static final GetTopicsRequest.Builder newBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /** A request that records the call as an observation of the app's topics. */
    public static final GetTopicsRequest.Builder configure(GetTopicsRequest.Builder builder) {
        return builder.setShouldRecordObservation(true);
    }
}
