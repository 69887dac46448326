/*
 * Interface that takes a uri, flags and extras, and yields a gku.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;

public interface Zja {
    void I(Uri uri);

    void L(int flags);

    void y(Bundle extras);

    gku k();
}
