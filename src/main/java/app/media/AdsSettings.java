package app.media;

/** Ads settings of the app. */
public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();

    public final TestDeviceIds testDeviceIds = new TestDeviceIds();
}
