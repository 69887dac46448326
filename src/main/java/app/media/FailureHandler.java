package app.media;

import android.util.Log;

/**
 * Told when a consent information request fails; the editor goes on without consent
 * information, so the failure is only logged.
 */
public final class FailureHandler {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    public final void onConsentInfoUpdateFailure(ConsentError error) {
        Log.w("Consent", error.getMessage() + " (" + error.code + ")");
    }
}
