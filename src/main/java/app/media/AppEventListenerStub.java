package app.media;

public final class AppEventListenerStub {
    /** Read only to load the listener stub class before a listener binder is looked up. */
    public static final int marker = 0;
}
