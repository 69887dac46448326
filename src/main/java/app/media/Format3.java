package app.media;

/** Ad formats a request can ask for. */
public enum Format3 {
    AD_FORMAT_TYPE_UNSPECIFIED,
    BANNER,
    INTERSTITIAL,
    NATIVE_APP_INSTALL,
    REWARD_BASED_VIDEO_AD
}
