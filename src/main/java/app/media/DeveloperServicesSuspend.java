package app.media;

public final class DeveloperServicesSuspend {

    public static final void rethrowIfError(Object result) {
        ObjectsUtil.rethrowIfError(result);
    }

    /** True while the scope's job is still active. */
    public static final boolean hasConsent(kotlinx.coroutines.CoroutineScope scope) {
        return AdsUtils.hasConsent(scope);
    }
}
