/*
 * Static helper that turns share-identity on or off for a given ActivityOptions.
 */
package app.media;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static void setShareIdentity(ActivityOptions options, boolean enable) {
        options.setShareIdentityEnabled(enable);
    }
}
