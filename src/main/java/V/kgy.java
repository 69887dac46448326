package V;

/**
 * Ads SDK flags, each given by its default value: pS turns webview signal collection retries on,
 * pp is the most retries. The SDK is not served, so the defaults stand: off and none.
 */
public final class kgy {
    public static final Object pS = Boolean.FALSE;
    public static final Object pp = Integer.valueOf(0);
}
