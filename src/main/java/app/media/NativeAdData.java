package app.media;

/**
 * A loaded native ad: its text assets, its media and its icon. The Mobile Ads SDK is not served,
 * so no native ad is ever loaded.
 */
public abstract class NativeAdData {
    public ClipWrapper icon;

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Object getMediaContent();
}
