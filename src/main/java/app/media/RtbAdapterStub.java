package app.media;

public final class RtbAdapterStub {
    /** Read only to load the bidding adapter stub class before an adapter binder is looked up. */
    public static final int marker = 0;
}
