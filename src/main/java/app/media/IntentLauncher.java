/*
 * Something that can start an activity and await its result code.
 */
package app.media;

import android.content.Intent;

public interface IntentLauncher {
    void startActivityForResult(Intent intent, int requestCode);
}
